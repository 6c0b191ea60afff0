package flowhandler

import app.content.flow.HomeRepository
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch step of the home sections flow: a failure thrown while loading is emitted as an error
 * state carrying the app's network error, as the consolidated flow reports a failed reply.
 */
class RepositoryFlowHandler(private val repository: HomeRepository) : suspend (FlowCollector<AbstractRecord>, Throwable) -> Unit {
    /** The form callers pass as a catch step, with its unused continuation slot and their branch number. */
    constructor(repository: HomeRepository, continuation: Any?, branch: Int) : this(repository)

    override suspend fun invoke(collector: FlowCollector<AbstractRecord>, cause: Throwable) =
        collector.emit(ErrorState(null, "error", repository.toNetworkError(cause)))
}
