/*
 * Runs one global search for the query by wrapping GlobalSearchFlow in a cold flow, sending
 * upstream exceptions to CatchErrorLambda, and collecting each AbstractRecord into a
 * ResultCollector built from the view model, forceRefresh and fileType.
 */
package app.globalsearch.top

import app.flow2.ResultCollector
import app.deeplink.CatchErrorLambda
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import search4.GlobalSearchFlow
import app.core.base.AbstractRecord

/**
 * Builds the GlobalSearchFlow source, attaches the CatchErrorLambda handler
 * and collects the resulting flow into a ResultCollector.
 */
class SearchFlowCollector(
    private val viewModel: TopSearchViewModel,
    private val query: String,
    private val forceRefresh: Boolean,
    private val fileType: String,
) {
    suspend operator fun invoke() {
        val baseRepository = viewModel.repo
        val globalSearchFlow = GlobalSearchFlow(baseRepository, query)
        // GlobalSearchFlow receives this flow's collector and emits into it.
        val suspendSource = flow<AbstractRecord> { globalSearchFlow(this) }
        val catchErrorLambda = CatchErrorLambda(baseRepository, null, 10)
        val flowOperator = suspendSource.catch(catchErrorLambda)
        val resultCollector = ResultCollector(viewModel, forceRefresh, fileType, 3)
        // Nothing runs until this collect, which suspends until the flow completes.
        flowOperator.collect(resultCollector)
    }
}
