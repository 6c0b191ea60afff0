/*
 * Runs one company-value query for DorlaZaViewModel: the output of the repository's
 * DorlaZaCollector is re-emitted through a flow, failures go to CatchErrorLambda, and each value
 * reaches ResourceCollector.
 */
package app.fentelio

import app.briletra.DorlaZaCollector
import app.deeplink.CatchErrorLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class QueryCollectLambda : suspend (CoroutineScope) -> Unit {
    val isLoadingMore: Boolean
    val isRefresh: Boolean
    val viewModel: DorlaZaViewModel

    constructor(viewModel: DorlaZaViewModel, isLoadingMore: Boolean, isRefresh: Boolean) {
        this.viewModel = viewModel
        this.isLoadingMore = isLoadingMore
        this.isRefresh = isRefresh
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // Branch 0 selects the company-value handling, and the scope is stored as the collector's
        // extra.
        flow<Any?> { emitAll(DorlaZaCollector(repository, viewModel.prefix)()) }
            .catch(CatchErrorLambda(repository))
            .collect(ResourceCollector(viewModel, scope, isLoadingMore, isRefresh, 0))
    }
}
