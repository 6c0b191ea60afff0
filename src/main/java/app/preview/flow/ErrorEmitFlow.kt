package app.preview.flow

import app.core.base.ErrorState
import app.core.session.ResponseUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an ErrorState tagged "error" with a null first field, carrying
 * ResponseUtils.toNetworkError of the throwable.
 */
suspend fun FlowCollector<ErrorState>.handleError(e: Throwable) {
    this.emit(
        ErrorState(
            null, "error", ResponseUtils.toNetworkError(
                e
            )
        )
    )
}

/**
 * The `catch` step of the preview token flows: emits the failure as an ErrorState (see
 * [handleError]). [owner] is the repository that built the flow, [kind] its step number there.
 */
class ErrorEmitFlow(
    private val owner: Any?,
    private val continuation: Any?,
    private val kind: Int
) : suspend (FlowCollector<app.core.base.AbstractRecord>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<app.core.base.AbstractRecord>, cause: Throwable) {
        collector.handleError(cause)
    }
}
