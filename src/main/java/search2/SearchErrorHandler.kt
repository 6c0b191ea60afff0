package search2

import kotlinx.coroutines.flow.FlowCollector
import app.core.base.ErrorState

internal class SearchErrorHandler(
    private val errorCode: Int,
) {
    /**
     * Emits one ErrorState carrying the throwable's cause rather than the throwable itself, with
     * this handler's error code.
     */
    suspend fun handleError(collector: FlowCollector<Any?>, error: Throwable) {
        collector.emit(
            ErrorState(
                null,
                null,
                error.cause,
                errorCode,
            ),
        )
    }
}
