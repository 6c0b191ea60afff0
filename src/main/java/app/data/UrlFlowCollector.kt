/*
 * Fetches HTML from the given url through GarlanixHtmlFlow on the analytics-backed
 * RecognitionCardView. Each emitted result goes to a new HtmlResponseReader, which stores it,
 * while CatchErrorFlow handles upstream errors.
 */
package app.data

import kotlinx.coroutines.CoroutineScope
import app.network9.CatchErrorFlow
import app.network9.RecognitionCardView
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
) : suspend (CoroutineScope) -> Unit {
    /** The form callers pass as a coroutine body, with its unused continuation slot. */
    constructor(viewModel: MobileContentModel, url: String, continuation: Any?) : this(viewModel, url)

    override suspend fun invoke(scope: CoroutineScope) = run()

    
    suspend fun run() {
        val scope = viewModel.analyticsLazy.value as RecognitionCardView
        
        flow(GarlanixHtmlFlow(scope, url))
            .catch(CatchErrorFlow(scope, 1))
            .collectLatest { HtmlResponseReader(viewModel).read(it) }
    }
}
