/*
 * Builds request parameters for the tile list, fetches the list through the repository's REST
 * service and response handler, and emits one Resource: the mapped list on success, or a mapped
 * error.
 */
package app.content.flow2

import com.oblalin.aurora.commons.model.Resource
import converter.DateConverter
import kotlinx.coroutines.flow.FlowCollector
import mapping.mapWith
import query.buildTileListQuery
import params.RequestParams
import strings.hasText

// Loads the tile list of a site dashboard, or of the home dashboard when no site id is given
suspend fun FlowCollector<Any?>.tileListFlow(repo: TileRepository2, siteId: String) {
    val params = RequestParams().apply {
        // The site branch also sends siteId and passes true to the query builder; otherwise "home"
        // is sent with false.
        if (hasText(siteId)) {
            putString("dashboardId", "site")
            putString("siteId", siteId)
            putElement(buildTileListQuery(true), "mobileTileList")
        } else {
            putString("dashboardId", "home")
            putElement(buildTileListQuery(false), "mobileTileList")
        }
    }
    // Any result other than Success or Error emits nothing.
    when (val result = repo.handleResponse(repo.restService.getTileList(params))) {
        is Resource.Success -> {
            emit(Resource.Success(mapWith(DateConverter(5), result.data?.result)))
        }
        is Resource.Error -> {
            emit(Resource.Error<Any?>(null, "error", repo.mapError(result.throwable)))
        }
        else -> Unit
    }
}
