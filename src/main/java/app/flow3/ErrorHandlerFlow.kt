package app.flow3

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shared failure path for the answer flows, emitting one error in place of a result.
 */
class ErrorHandlerFlow(private val repository: AnswerRepository) {
    // Emits the mapped failure as an error resource without data.
    suspend fun handleError(collector: FlowCollector<Any?>, e: Throwable) {
        // Data is always null here; the message is fixed and the network error derived from the
        // throwable carries the detail.
        collector.emit(
            Resource.Error(
                null,
                "error",
                BaseRepository.toNetworkError(e)
            )
        )
    }

}
