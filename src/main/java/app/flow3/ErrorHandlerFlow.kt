package app.flow3

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shared failure path for the answer flows, emitting one error in place of a result.
 */
class ErrorHandlerFlow(private val repository: AnswerRepository) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /** The form callers pass as a catch step, with its unused continuation slot and their branch number. */
    constructor(repository: AnswerRepository, continuation: Any?, branch: Int) : this(repository)

    /** The form the question screens pass: the answers repository and their branch number. */
    constructor(useCase: AnswerRepository, branch: Int) : this(useCase)

    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) = handleError(collector, cause)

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
