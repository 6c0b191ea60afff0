/*
 * Sends a sentiment rating and feedback text to the external service with the given token, passes
 * the reply through the repository's toResultSimple and emits that single result to the collector.
 */
package app.awareness

import app.core.base.AbstractRecord
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck as SentimentCheck2
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import kotlinx.coroutines.flow.FlowCollector
import java.util.WeakHashMap

class SentimentFeedbackFlow(
    val feedback: SentimentCheck2,
    val repository: FileDownloader,
    val token: String
) {
    suspend operator fun invoke(collector: FlowCollector<AbstractRecord>) {
        val feedbackParam = WeakHashMap<String, Any?>()
        feedbackParam["rating"] = feedback.rating?.let { it + 1 }
        feedbackParam["feedback"] = feedback.feedback
        // The endpoint takes the common sentiment model; the rating and text are carried over as given.
        val body = SentimentCheck(rating = feedback.rating, feedback = feedback.feedback)
        // Any exception from this call leaves invoke before anything is emitted, so the collector
        // then gets no result.
        val sentimentFeedback = repository.externalRestServiceAws.sendSentimentFeedback(body, token )
        val response = repository.toResultSimple(sentimentFeedback)
        collector.emit(response)
    }
}
