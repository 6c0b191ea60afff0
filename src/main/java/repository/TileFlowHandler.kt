package repository

import app.content.flow.TileRepository
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch step of the tile list flow: a failure thrown while loading the tiles is emitted as an
 * error state carrying the app's network error, as the fetcher reports a failed reply.
 */
class TileFlowHandler(private val repository: TileRepository) : suspend (FlowCollector<AbstractRecord>, Throwable) -> Unit {
    /** The form callers pass as a catch step, with its unused continuation slot and their branch number. */
    constructor(repository: TileRepository, continuation: Any?, branch: Int) : this(repository)

    override suspend fun invoke(collector: FlowCollector<AbstractRecord>, cause: Throwable) =
        collector.emit(ErrorState(null, "error", repository.toNetworkError(cause)))
}
