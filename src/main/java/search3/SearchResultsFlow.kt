package search3

import app.base.BaseRestRepository
import app.core.base.AbstractRecord
import app.core.session.ResponseUtils
import kotlinx.coroutines.flow.FlowCollector

// Loads the question search results for the query and emits the parsed result.
class SearchResultsFlow(
    private val client: BaseRestRepository,
    private val query: String
) : suspend (FlowCollector<AbstractRecord>) -> Unit {

    /**
     * The call suspends until the response arrives, then emits exactly one converted record;
     * nothing is emitted if the request throws.
     */
    override suspend fun invoke(collector: FlowCollector<AbstractRecord>) {
        val restService = client.restService
        val response = restService.getGlobalSearchResults_Question(query)
        collector.emit(ResponseUtils.toBaseResponseResult(response))
    }
}
