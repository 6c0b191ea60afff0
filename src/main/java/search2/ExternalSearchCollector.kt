/*
 * Fetches external search results for the query through the repository's REST service and emits
 * the mapped result once.
 */
package search2

import kotlinx.coroutines.flow.FlowCollector
import network.ResponseUtils as ResponseMapper
import app.content.flow.BaseRepository

internal class ExternalSearchCollector(
    private val repository: BaseRepository,
    private val query: String,
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val apiService = repository.restService
        val externalSearchResult = apiService.getExternalSearchResults(query)
        // Wraps the raw service response as a base response result before it is emitted.
        val result = ResponseMapper.toBaseResponseResult(externalSearchResult)
        collector.emit(result)
    }
}
