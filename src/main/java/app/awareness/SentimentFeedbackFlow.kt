package app.awareness

import app.core.base.AbstractRecord
import sentiment.SentimentFeedback
import kotlinx.coroutines.flow.FlowCollector
import java.util.WeakHashMap

class SentimentFeedbackFlow(
    val feedback: SentimentFeedback,
    val repository: FileDownloader,
    val token: String
) {
    suspend operator fun invoke(collector: FlowCollector<AbstractRecord>) {
        // The map is built but never sent, because the request passes the feedback object itself.
        val feedbackParam = WeakHashMap<String, Any?>()
        // The rating is shifted up by one, so 0 becomes 1, and a null rating stays null.
        feedbackParam["rating"] = feedback.rating?.let { it + 1 }
        feedbackParam["feedback"] = feedback.feedback
        val sentimentFeedback = repository.externalRestServiceAws.sendSentimentFeedback(feedback, token )
        val response = repository.toResultSimple(sentimentFeedback)
        collector.emit(response)
    }
}
