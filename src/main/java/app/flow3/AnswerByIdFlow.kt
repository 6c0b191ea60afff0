/*
 * Fetches one answer by its id as a single-value flow. The class is itself a suspend function
 * taking a collector, so it can serve as a flow body: invoking it collects toFlow and forwards
 * each value, a null one included, to that collector.
 */
package app.flow3

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.question.Answer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AnswerByIdFlow(
    private val repository: AnswerRepository,
    private val answerId: String
) : suspend (FlowCollector<Resource<BaseResponse<Answer>?>?>) -> Unit {
    /** The form callers pass as a flow body, with its unused continuation slot. */
    constructor(repository: AnswerRepository, answerId: String, continuation: Any?) : this(repository, answerId)

    /** Emits what [toFlow] emits. */
    override suspend fun invoke(collector: FlowCollector<Resource<BaseResponse<Answer>?>?>) = collector.emitAll(toFlow())

    fun toFlow(): Flow<Resource<BaseResponse<Answer>?>?> {
        return flow {
            // Runs anew on every collection, so each collector sends its own request.
            val response = repository.restService.getAnswerById(answerId)
            val resource = BaseRepository.toResource(response, true)
            emit(resource)
        }
    }
}
