package search4

import kotlinx.coroutines.flow.FlowCollector
import app.core.base.AbstractRecord
import app.content.flow.BaseRepository

/**
 * Emits exactly one record per invocation: the top global search results for the query, checked
 * against the reply's base-response status.
 */
class GlobalSearchFlow(val repository: BaseRepository, val query: String) {
    suspend operator fun invoke(collector: FlowCollector<AbstractRecord>) {
        val response = repository.restService.getGlobalSearchResultsTop(query)
        val record = repository.toBaseResponseResult(response)
        collector.emit(record)
    }
}
