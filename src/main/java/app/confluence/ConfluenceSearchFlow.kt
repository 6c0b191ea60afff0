package app.confluence

import app.content.flow.BaseRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs one Confluence search with [query], the request's JSON data, and hands the converted
 * result (success or error state) to the collector.
 */
class ConfluenceSearchFlow(
    private val repository: BaseRepository,
    private val query: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val response = repository.restService.getGlobalSearchResultsConfluenceFiles(query)
        collector.emit(repository.toBaseResponseResult(response))
    }
}
