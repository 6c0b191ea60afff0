package app.errors2

import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch step of the login flows: a failed request is emitted as an ErrorState through
 * ErrorMappingFlow, which keeps the original message only for kind 0.
 */
internal class ApiResponseHandler(
    private val repository: BaseRepository, private val kind: Int
) : suspend (FlowCollector<AbstractRecord>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<AbstractRecord>, cause: Throwable) {
        with(ErrorMappingFlow(repository, kind)) { collector.handleError(cause) }
    }
}
