package app.flow3

import app.core.session.BaseRepository
import app.question2.PostQuestionRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts one answer and emits the response mapped through the repository as a single resource.
 */
internal class PostAnswerFlow(private val repository: AnswerRepository, private val answer : PostQuestionRequest)  {
    suspend operator fun invoke(collector: FlowCollector<Any?>)  {
        val result = repository.restService.postAnswer(answer)
        collector.emit(BaseRepository.toResourceWithoutList<_, Any?>(repository,result))
    }
}
