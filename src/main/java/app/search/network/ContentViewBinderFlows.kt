package app.search.network

import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * One page of file results for the JSON request [data] (term, section, nextPageToken, size),
 * emitted once as a success or an error state.
 */
fun ContentViewBinder.favouriteFiles(data: String?): Flow<AbstractRecord> = flow {
   emit(toResultSimple(restService.getGlobalSearchResultsFiles(data)))
}
