package app.listing4

import app.core.base.AbstractRecord
import app.core.session.ApiUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the site results of a global search into a flow.
 */
fun interface GlobalSearchFlow {
    /**
     * Being a fun interface, this can be written as a lambda that emits into the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<AbstractRecord>)
}

/**
 * Loads the global search results for [query] and emits the mapped result.
 */
class GlobalSearchResultFlow(
    private val repository: SharedViewState,
    private val query: String
) : GlobalSearchFlow {
    override suspend fun invoke(collector: FlowCollector<AbstractRecord>) {
        // This suspends until the site search returns, and the response is converted to a single
        // base result before it is emitted.
        val response = repository.restService.getGlobalSearchResultsSite(query)
        collector.emit(ApiUtils.toBaseResponseResult(response))
    }
}
