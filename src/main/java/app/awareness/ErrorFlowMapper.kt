package app.awareness

import app.core.base.ErrorState
import app.core.session.toNetworkError

import kotlinx.coroutines.flow.FlowCollector

class ErrorFlowMapper(private val repository: FileDownloader) {

    /**
     * The error is converted and emitted as a single ErrorState. Its first field is null and its
     * label is "error".
     */
    suspend fun invokeSuspendWith(collector: FlowCollector<ErrorState>, throwable: Throwable) {
        throwable.toNetworkError().let {
            collector.emit(ErrorState(null, "error", it))
        }
    }
}
