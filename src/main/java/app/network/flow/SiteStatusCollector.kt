/*
 * Fetches the status of one site with a suspending call on the repository's REST service, turns
 * the raw response into a base record and emits it once to the collector.
 */
package app.network.flow

import app.core.base.AbstractRecord
import java.util.WeakHashMap
import kotlinx.coroutines.flow.FlowCollector

class SiteStatusCollector(
    private val repository: SharedTask,
    private val queryParams: WeakHashMap<String, String>,
    private val siteId: String
) {
    suspend fun collect(collector: FlowCollector<AbstractRecord>) {
        val response = repository.restService.getSiteStatus(queryParams, siteId)
        collector.emit(repository.toBaseResponseResult(response))
    }
}
