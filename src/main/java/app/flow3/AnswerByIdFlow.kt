package app.flow3

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the request runs only when collected, and again on every new collection.
 */
class AnswerByIdFlow(
    private val repository: AnswerRepository,
    private val answerId: String
) {
    fun toFlow(): Flow<Resource<Answer>?> {
        return flow {
            val response = repository.restService.getAnswerById(answerId)
            // The true flag is passed through to toResource unchanged; a single Resource is
            // emitted, then the flow completes.
            val resource = BaseRepository.toResource(response, true)
            emit(resource)
        }
    }
}
