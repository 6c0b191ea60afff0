/*
 * Reads recent searches from the app database, passing limit to the query, and routes the flow's
 * values through SearchResultForwarder into the caller's collector.
 */
package search2

import base.AppContext
import com.oblalin.aurora.commons.database.core.AppDatabase
import kotlinx.coroutines.flow.FlowCollector

internal class RecentSearchCollector(
    private val limit: Int,
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val flow = AppDatabase.getInstance(AppContext.instance).dbQueriesDao().getAllRecentSearch(limit)
        // Mode 2: recent searches
        flow.collect(SearchResultForwarder(collector, 2))
    }
}
