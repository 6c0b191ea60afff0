package app.album

import app.content.flow.BaseRepository
import app.core.base.ErrorState
import kotlinx.coroutines.flow.FlowCollector

class AwarenessErrorFlow(
    private val repository: BaseRepository
) {
    /**
     * Maps any throwable through the repository into a network error and emits it with a null
     * payload.
     */
    suspend fun collectError(collector: FlowCollector<ErrorState>, error: Throwable) {
        val networkError = repository.toNetworkError(error)
        collector.emit(ErrorState(null, "error", networkError))
    }
}
