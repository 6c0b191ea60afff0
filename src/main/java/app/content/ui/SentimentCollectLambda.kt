package app.content.ui

import com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects sentimentResultFlow with the kind 0 collector; collect suspends until the flow completes or
 * the scope is cancelled.
 */
class SentimentCollectLambda(private val fragment: EventDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.sentimentResultFlow.collect(SentimentFlowCollector(fragment, 0))
    }
}
