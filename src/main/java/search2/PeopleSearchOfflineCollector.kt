/*
 * Reads offline people matches for the query from the app database as a flow and routes its values
 * through SearchResultForwarder into the caller's collector.
 */
package search2

import base.AppContext
import com.oblalin.aurora.commons.database.core.AppDatabase
import kotlinx.coroutines.flow.FlowCollector

internal class PeopleSearchOfflineCollector(
    private val query: String,
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val flow = AppDatabase.getInstance(AppContext.instance).dbQueriesDao().getPeopleSearchOffline(query)
        // Mode 0: people search results
        flow.collect(SearchResultForwarder(collector, 0))
    }
}
