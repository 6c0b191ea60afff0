/*
 * Fetches a sentiment token from the rest service, wraps the reply with the repository's
 * toResultSimple and emits it once to the collector.
 */
package app.awareness

import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.FlowCollector

class SentimentTokenFlow(val repository: FileDownloader) {
    suspend operator fun invoke(
        collector: FlowCollector<AbstractRecord>
    ) {
        val token = repository.restService.getSentimentToken()
        val response = repository.toResultSimple(token)
        collector.emit(response)
    }
}
