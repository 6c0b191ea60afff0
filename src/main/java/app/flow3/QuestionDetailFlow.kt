package app.flow3

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: each collection calls getQuestionDetail again and emits one Resource, then completes.
 */
class QuestionDetailFlow(
    private val repository: AnswerRepository,
    private val questionId: String
) {
    fun toFlow(): Flow<Resource<Question>?> {
        return flow {
            val response = repository.restService.getQuestionDetail(questionId)
            // The true flag is passed through to toResource unchanged.
            val resource = BaseRepository.toResource(response, true)
            emit(resource)
        }
    }
}
