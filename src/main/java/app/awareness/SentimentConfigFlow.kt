package app.awareness

import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches sentiment configuration once and emits one wrapped result per invocation.
 */
class SentimentConfigFlow(
    private val repository: FileDownloader,
    private val query: String
) {
    suspend operator fun invoke(pendingCollector: FlowCollector<AbstractRecord>) {
        // Suspends until the remote call returns; a thrown failure propagates to whoever collects
        // this flow.
        val response = repository.externalRestServiceAws.getSentimentConfigration(
            query)
        pendingCollector.emit(repository.toResultSimple(response))

    }
}
