package app.pagedetail

import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import kotlinx.coroutines.CoroutineScope

class PageStateCollector(private val fragment: PageDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectState()

    suspend fun collectState() {
        val viewModel = fragment.viewModel
        // Collection suspends until the flow completes or the calling coroutine is cancelled;
        // index 0 picks the fetched-sentiment branch of the shared collector.
        viewModel.sentimentResultFlow.collect(SentimentFlowCollector(fragment, 0))
    }
}
