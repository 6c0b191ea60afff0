/*
 * Posts an answer, sent as a PostQuestionRequest, and emits the converted reply once as a
 * Resource. It is a suspend function type, so it can be passed where such a block is expected.
 */
package app.flow3

import app.core.session.BaseRepository
import app.question2.PostQuestionRequest
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class PostAnswerFlow(private val useCase: AnswerRepository, private val request : PostQuestionRequest) :
    suspend (FlowCollector<Resource<*>>) -> Unit {
    /**
     * An exception from the REST call propagates to whoever collects.
     */
    override suspend operator fun invoke(collector: FlowCollector<Resource<*>>)  {
        val result = useCase.restService.postAnswer(request)
        collector.emit(BaseRepository.toResourceWithoutList<_, Any?>(useCase,result))
    }
}
