package app.flow3

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.question.QuestionListRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ContentQuestionListFlow  (
    private val repository: InstanceHolder,
    private val request: QuestionListRequest
) : suspend (FlowCollector<Resource<ArrayList<QuestionList>>?>) -> Unit {
    /** The form callers pass as a flow body, with its unused continuation slot. */
    constructor(repository: InstanceHolder, request: QuestionListRequest, continuation: Any?) : this(repository, request)

    /** Emits what [toFlow] emits. */
    override suspend fun invoke(collector: FlowCollector<Resource<ArrayList<QuestionList>>?>) = collector.emitAll(toFlow())

    /**
     * Same shape as QuestionListFlow, but calls getQuestionListForContent; one Resource per
     * collection.
     */
    fun toFlow(): Flow<Resource<ArrayList<QuestionList>>?>{
        return flow {
            val response = repository.restAwsService.getQuestionListForContent(request)
            // Source and target types match, so the list is passed through without per-item
            // mapping.
            val resource = BaseRepository.toResourceWithoutList<ArrayList<QuestionList>, ArrayList<QuestionList>>(repository,response)
            emit(resource)
        }

    }
}
