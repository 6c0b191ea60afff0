/*
 * Deletes one answer through the REST service and emits the converted reply once to the collector
 * it is invoked with.
 */
package app.flow3

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class DeleteAnswerFlow(private val repository: AnswerRepository, private val answerId : String)  {
    suspend operator fun invoke(collector: FlowCollector<Any?>)  {
        // The same endpoint also deletes questions; "delete" and "answer" choose the action and
        // the target kind.
        val result = repository.restService.deleteQuestionOrAnswer(answerId,"delete","answer")
        collector.emit(BaseRepository.toResourceWithoutList<BaseResponse<String>, BaseResponse<String>>(repository,result))
    }

}
