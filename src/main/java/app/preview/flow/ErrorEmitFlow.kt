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
