/*
 * Reads popular search results from the app database as a flow and hands its values to
 * SearchResultForwarder, which writes into the caller's collector.
 */
package search2

import base.AppContext
import com.oblalin.aurora.commons.database.core.AppDatabase
import kotlinx.coroutines.flow.FlowCollector

internal class PopularSearchCollector {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val flow = AppDatabase.getInstance(AppContext.instance).dbQueriesDao().getPopularSearchResults()
        // Mode 1: popular search results
        flow.collect(SearchResultForwarder(collector, 1))
    }
}
