/*
 * Requests one newsletter by id, converts the raw reply with the repository's toBaseResponseResult
 * and emits that single result; an exception from the request is not caught here.
 */
package newsletter

import app.core.base.AbstractRecord
import app.flow3.NewsletterPollingRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * [collectNewsLetter] fetches the news-letter data and emits it.
 */
class NewsLetterFlow(
    private val repository: NewsletterPollingRepository,
    private val newsLetterId: String
) {

    suspend fun FlowCollector<AbstractRecord>.collectNewsLetter() {
        val response = repository.restService.getNewsLetter(newsLetterId)
        val result = repository.toBaseResponseResult(response)
        emit(result)
    }
}
