/*
 * Feeds the fragment's sentimentFlagFlow into a ResponseCollector with action 1, which tracks each
 * true availability flag.
 */
package app.callbacks2

import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment

class FeedbackStateCollector(
    private val fragm: PageDetailFragment,
) {
    suspend fun collectResponses() {
        fragm.viewModel.sentimentFlagFlow.collect(ResponseCollector(fragm, 1))
    }
}
