package app.flow3

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.question.AnswerListResponse
import com.oblalin.aurora.commons.model.question.QuestionListRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow that issues one request per collection and emits exactly one Resource.
 */
class AnswerListFlow(
    private val repository: AnswerRepository,
    private val request: QuestionListRequest
) {
    fun toFlow(): Flow<Resource<BaseResponse<AnswerListResponse>?>?> {
        return flow {
            val response = repository.restService.getAnswerListForQuestion(request)
            // The response is converted as a whole rather than per item, so source and target
            // types are both the reply type.
            val resource = BaseRepository.toResourceWithoutList<BaseResponse<AnswerListResponse>, BaseResponse<AnswerListResponse>>(
                repository,
                response
            )
            emit(resource)
        }
    }
}
