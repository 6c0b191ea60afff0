package app.album

import app.content.flow.BaseRepository
import app.core.base.ErrorState
import kotlinx.coroutines.flow.FlowCollector

class AwarenessErrorFlow(
    private val repository: BaseRepository
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    /** The form its callers use: the (unused) continuation slot and the index of the caller's catch site. */
    constructor(repository: BaseRepository, continuation: Any?, site: Int) : this(repository)

    /** As a flow's catch action: the error is emitted through the flow's collector. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) =
        collectError(collector as FlowCollector<ErrorState>, error)

    /**
     * Maps any throwable through the repository into a network error and emits it with a null
     * payload.
     */
    suspend fun collectError(collector: FlowCollector<ErrorState>, error: Throwable) {
        val networkError = repository.toNetworkError(error)
        collector.emit(ErrorState(null, "error", networkError))
    }
}
