package app.content2

import app.content.flow.CategoryPageFlow
import app.deeplink.CatchErrorLambda
import app.flow2.ResultCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Loads one page for the site held by the view model and hands each result to a collector.
 */
class SiteLoader(private val viewModel: SiteViewModel, private val refresh: Boolean) {
    
    suspend fun load(scope: CoroutineScope) {
        val repo = viewModel.repo
        // The next-page token (category) and page size are sent as an empty string when null. Errors from the inner flow
        // go to the catch wrapper before collection.
        val flow = flow(CategoryPageFlow(viewModel.siteId, viewModel.category ?: "", viewModel.type, viewModel.pageSize ?: "", repo, null))
            .catch(CatchErrorLambda(repo, null, 12))
            
        flow.collect(ResultCollector(viewModel, scope, refresh, 9))
    }
}
