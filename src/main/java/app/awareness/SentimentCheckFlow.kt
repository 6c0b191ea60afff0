package app.awareness

import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Performs one sentiment check call and emits exactly one result per invocation.
 */
class SentimentCheckFlow(
    private val repository: FileDownloader,
    private val query: String
) {
    suspend operator fun invoke(pendingCollector: FlowCollector<AbstractRecord>) {
        // The response is wrapped by toResultSimple before emission, so collectors receive an
        // AbstractRecord, not the raw response.
        val response = repository.externalRestServiceAws.getSentimentCheck(query)
        pendingCollector.emit(repository.toResultSimple(response))

    }
}
