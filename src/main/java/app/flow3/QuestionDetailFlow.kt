/*
 * Loads one question's detail as a single-value flow; invoke lets the class act as a flow body,
 * forwarding each non-null resource from toFlow to the caller's collector.
 */
package app.flow3

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class QuestionDetailFlow(
    private val useCase: AnswerRepository,
    private val id: String
) : suspend (FlowCollector<Resource<*>>) -> Unit {

    /** Emits what [toFlow] emits. */
    override suspend fun invoke(collector: FlowCollector<Resource<*>>) =
        toFlow().collect { resource -> resource?.let { collector.emit(it) } }

    fun toFlow(): Flow<Resource<BaseResponse<QuestionDetailResponse>?>?> {
        return flow {
            // A failure thrown here ends the flow; AnswerRepository.getQuestionDetail catches it
            // and emits a Resource.Error instead.
            val response = useCase.restService.getQuestionDetail(id)
            val resource = BaseRepository.toResource(response, true)
            emit(resource)
        }
    }
}
