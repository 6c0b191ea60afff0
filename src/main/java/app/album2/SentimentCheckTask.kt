package app.album2

import app.content.flow2.FlowErrorHandler
import app.data.StateCollector
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class SentimentCheckTask(private val viewModel: ContentDetailViewModel, private val sentimentText: String, private val sentimentCheck: SentimentCheck) : suspend (CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(viewModel: ContentDetailViewModel, sentimentText: String, sentimentCheck: SentimentCheck, continuation: Any?) : this(viewModel, sentimentText, sentimentCheck)


    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.sentimentRepository
        // Sends the sentiment check, handles failures in the flow, then hands the outcome to the collector.
        val flow = SendSentimentFeedbackFlow(repository, sentimentCheck, sentimentText).toFlow()
            .catch(FlowErrorHandler(repository, null, 2))
        // Collecting starts the request; nothing is sent until this suspends.
        flow.collect(StateCollector(11, sentimentCheck, viewModel))
    }
}
