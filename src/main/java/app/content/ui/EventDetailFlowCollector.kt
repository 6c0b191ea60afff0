/*
 * Suspends while collecting the view model's sentiment flag flow, handing each value to a
 * SentimentFlowCollector.
 */
package app.content.ui

import com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment

suspend fun EventDetailFlowCollector(fragment: EventDetailFragment) {
    fragment.viewModel.sentimentFlagFlow.collect(SentimentFlowCollector(fragment, 1))
}
