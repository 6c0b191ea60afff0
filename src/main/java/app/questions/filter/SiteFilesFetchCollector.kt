/*
 * Requests site directories from the repository's rest service with the query map and JSON body,
 * then emits the result of toBaseResponseResult as a single record into the collector.
 */
package app.questions.filter

import app.core.base.AbstractRecord
import app.core.session.toBaseResponseResult
import app.search4.SearchDataSource
import kotlinx.coroutines.flow.FlowCollector

class SiteFilesFetchCollector(
    private val repository: SearchDataSource,
    private val queryParams: Map<String, String>,
    private val requestJson: String,
) {
    suspend operator fun invoke(collector: FlowCollector<AbstractRecord>) {
        val call = repository.restService.getDirectoriesInSiteFiles(queryParams, requestJson)
        collector.emit(call.toBaseResponseResult())
    }
}
