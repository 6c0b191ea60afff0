package app.data

import app.network9.CatchErrorFlow
import app.network9.GarlanixHtmlFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

/**
 * URL flow collector handler
 */
class UrlFlowCollector(
    private val viewModel: MobileContentModel,
    private val url: String
) {
    
    suspend fun run() {
        val scope = viewModel.analyticsLazy.value
        
        // collectLatest cancels an unfinished read when a newer emission arrives, so only the
        // latest page is stored.
        flow(GarlanixHtmlFlow(scope, url))
            .catch(CatchErrorFlow(scope, 1))
            .collectLatest { HtmlResponseReader(viewModel).read(it) }
    }
}
