package app.awareness

import app.core.base.ErrorState
import app.core.session.toNetworkError

import kotlinx.coroutines.flow.FlowCollector

class ErrorFlowMapper(private val repository: FileDownloader) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    /** The form its callers use: the (unused) continuation slot and the index of the caller's catch site. */
    constructor(repository: FileDownloader, continuation: Any?, site: Int) : this(repository)

    /** As a flow's catch action: the error is emitted through the flow's collector. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) =
        invokeSuspendWith(collector as FlowCollector<ErrorState>, error)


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
