/*
 * Requests the question list for content and emits the converted reply once per collection. As a
 * suspend function over a collector of non-null resources, invoke collects toFlow and forwards
 * each resource, skipping a null one, because that collector's type admits no null.
 */
package app.flow3

import kotlinx.coroutines.flow.FlowCollector
import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.question.QuestionListResponse
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.question.QuestionListRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ContentQuestionListFlow  (
    private val repository: InstanceHolder,
    private val request: QuestionListRequest
) : suspend (FlowCollector<Resource<*>>) -> Unit {
    /** The form callers pass as a flow body, with its unused continuation slot. */
    constructor(repository: InstanceHolder, request: QuestionListRequest, continuation: Any?) : this(repository, request)

    /** Emits what [toFlow] emits. */
    override suspend fun invoke(collector: FlowCollector<Resource<*>>) = toFlow().collect { resource -> resource?.let { collector.emit(it) } }

    fun toFlow(): Flow<Resource<BaseResponse<QuestionListResponse>?>?>{
        return flow {
            val response = repository.restAwsService.getQuestionListForContent(request)
            // The reply is converted whole, so the source and target type arguments are the same
            // reply type.
            val resource = BaseRepository.toResourceWithoutList<BaseResponse<QuestionListResponse>, BaseResponse<QuestionListResponse>>(repository,response)
            emit(resource)
        }

    }
}
