/*
 * Feeds the fragment's sentimentResultFlow into a ResponseCollector with action 0, which renders
 * each sentiment result.
 */
package app.callbacks2

import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment

class SentimentStateCollector(
    private val fragm: PageDetailFragment,
) {
    suspend fun collectResponses() {
        fragm.viewModel.sentimentResultFlow.collect(ResponseCollector(fragm, 0))
    }
}
