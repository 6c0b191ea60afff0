package app.pagedetail

import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import kotlinx.coroutines.CoroutineScope

class PageFlowCollector(private val fragment: PageDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectPage()

    suspend fun collectPage() {
        val viewModel = fragment.viewModel
        // Same collector class as the builder state, with index 1 selecting the page flow branch.
        viewModel.pageFlow.collect(PageDetailFlowCollector(fragment, 1))
    }
}
