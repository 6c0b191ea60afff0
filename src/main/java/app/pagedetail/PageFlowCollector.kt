package app.pagedetail

import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import kotlinx.coroutines.CoroutineScope

class PageFlowCollector(private val fragment: PageDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectPage()

    suspend fun collectPage() {
        val viewModel = fragment.viewModel
        // Same collector class as the sentiment state, with index 1 selecting the prompt-shown
        // flag branch.
        viewModel.sentimentFlagFlow.collect(SentimentFlowCollector(fragment, 1))
    }
}
