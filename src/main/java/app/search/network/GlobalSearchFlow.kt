/*
 * Runs one global file search for the stored query through the repository's rest service, converts
 * the reply with toBaseResponseResult and passes it to the caller's collector.
 */
package app.search.network

import app.core.base.AbstractRecord
import app.core.session.toBaseResponseResult
import kotlinx.coroutines.flow.FlowCollector

class GlobalSearchFlow(
    private val repository: ContentViewBinder,
    private val query: String
) {

    suspend fun collect(
        collector: FlowCollector<AbstractRecord>
    ) {

        val result = repository.restService
            .getGlobalSearchResultsFiles(query)
            .toBaseResponseResult()

        // Each collect call emits a single record, and nothing here catches a failing request.
        collector.emit(result)
    }
}
