package app.flow3

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.question.QuestionListRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: each collection requests the question list once and emits a single Resource.
 */
class QuestionListFlow (
    private val repository: InstanceHolder,
    private val request: QuestionListRequest
) : suspend (FlowCollector<Resource<ArrayList<QuestionList>>?>) -> Unit {
    /** The form callers pass as a flow body, with its unused continuation slot. */
    constructor(repository: InstanceHolder, request: QuestionListRequest, continuation: Any?) : this(repository, request)

    /** Emits what [toFlow] emits. */
    override suspend fun invoke(collector: FlowCollector<Resource<ArrayList<QuestionList>>?>) = collector.emitAll(toFlow())

    fun toFlow(): Flow<Resource<ArrayList<QuestionList>>?>{
        return flow {
            val response = repository.restAwsService.getQuestionList(request)
            // The whole list is converted as one object, so source and target types are both
            // ArrayList<QuestionList>.
            val resource = BaseRepository.toResourceWithoutList<ArrayList<QuestionList>, ArrayList<QuestionList>>(repository,response)
            emit(resource)
        }

    }

}
