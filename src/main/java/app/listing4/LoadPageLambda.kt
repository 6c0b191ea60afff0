package app.listing4

import app.deeplink.CatchErrorLambda
import app.home2.ResponseCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LoadPageLambda(
    private val viewModel: SiteListViewModel,
    private val query: String,
    private val forceRefresh: Boolean,
    private val showLoader: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.siteRepository
        // The source flow carries no extra argument beyond the repository and query: the site
        // results of the global search.
        val source = flow<Any?> { GlobalSearchResultFlow(repo, query).invoke(this) }
        // Errors thrown upstream are caught here with code 25 before collection, so the collector
        // sees them as results.
        val flow = source.catch(CatchErrorLambda(repo, null, 25))
        // Collection suspends until the flow completes; forceRefresh and showLoader pass straight
        // through to the collector.
        flow.collect(ResponseCollector(viewModel, forceRefresh, showLoader, 2))
    }
}
