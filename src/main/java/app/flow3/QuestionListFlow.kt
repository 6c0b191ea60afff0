package app.flow3

import kotlinx.coroutines.flow.FlowCollector
import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.question.QuestionListResponse
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.question.QuestionListRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: each collection requests the question list once and emits a single Resource.
 */
class QuestionListFlow (
    private val repository: InstanceHolder,
    private val request: QuestionListRequest
) : suspend (FlowCollector<Resource<*>>) -> Unit {
    /** The form callers pass as a flow body, with its unused continuation slot. */
    constructor(repository: InstanceHolder, request: QuestionListRequest, continuation: Any?) : this(repository, request)

    /** Emits what [toFlow] emits. */
    override suspend fun invoke(collector: FlowCollector<Resource<*>>) = toFlow().collect { resource -> resource?.let { collector.emit(it) } }

    fun toFlow(): Flow<Resource<BaseResponse<QuestionListResponse>?>?>{
        return flow {
            val response = repository.restAwsService.getQuestionList(request)
            // The whole list is converted as one object, so source and target types are both
            // the reply type.
            val resource = BaseRepository.toResourceWithoutList<BaseResponse<QuestionListResponse>, BaseResponse<QuestionListResponse>>(repository,response)
            emit(resource)
        }

    }

}
