/*
 * Deletes one question through the REST service and emits the converted reply once to the
 * collector it is invoked with.
 */
package app.flow3

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class DeleteQuestionFlow(private val repository: AnswerRepository, private val questionId : String)  {
    suspend operator fun invoke(collector: FlowCollector<Any?>)  {
        // The same endpoint also deletes answers; "question" here selects the target kind that the
        // id refers to.
        val result = repository.restService.deleteQuestionOrAnswer(questionId,"delete","question")
        collector.emit(BaseRepository.toResourceWithoutList<BaseResponse<String>, BaseResponse<String>>(repository,result))
    }

}
