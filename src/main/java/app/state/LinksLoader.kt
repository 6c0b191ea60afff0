/*
 * Builds a cold flow that emits one links result and routes its exceptions to CatchErrorLambda. It
 * then collects the flow into a ResultCollector given the view model and first-page flag.
 */
package app.state

import app.core.base.AbstractRecord
import app.deeplink.CatchErrorLambda
import app.flow2.ResultCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

suspend fun CoroutineScope.loadLinks(
    viewModel: LinksViewModel,
    query: String,
    isFirstPage: Boolean
) {
    val repository = viewModel.linksRepository
    val flow = kotlinx.coroutines.flow.flow<AbstractRecord> {
        collectLinks(repository, query)
    }
    val afterError = flow.catch(CatchErrorLambda(repository, null, 15))
    // Nothing is requested until this collect, which suspends until the emission or caught error
    // has been handled.
    afterError.collect(ResultCollector(viewModel, this, isFirstPage, 5))
}
