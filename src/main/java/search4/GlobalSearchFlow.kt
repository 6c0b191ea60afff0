package search4

import kotlinx.coroutines.flow.FlowCollector
import app.core.base.AbstractRecord
import repository.GlobalSearchRepository
import util.AppUtils

/**
 * Emits exactly one record per invocation: the top global search results for the query, converted
 * by AppUtils.toRecord.
 */
class GlobalSearchFlow(val repository: GlobalSearchRepository, val query: String) {
    suspend operator fun invoke(collector: FlowCollector<AbstractRecord>) {
        val response = repository.getApiService().getGlobalSearchResultsTop(query)
        val record = AppUtils.toRecord(response)
        collector.emit(record)
    }
}
