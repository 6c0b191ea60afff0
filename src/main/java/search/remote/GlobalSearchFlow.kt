/*
 * Runs one global search request for the stored query and emits the converted result to the
 * supplied collector.
 */
package search.remote

import kotlinx.coroutines.flow.FlowCollector
import app.core.base.AbstractRecord
import app.base.BaseRestRepository
import app.core.session.ResponseUtils

class GlobalSearchFlow(private val repository: BaseRestRepository, private val query: String)  {
    suspend operator fun invoke(observable: FlowCollector<AbstractRecord>) {

        val response = repository.restService.getGlobalSearchResultsContent(query)

        // Exactly one value is emitted per invocation, after conversion.
        observable.emit(ResponseUtils.toBaseResponseResult(response))

    }
}
