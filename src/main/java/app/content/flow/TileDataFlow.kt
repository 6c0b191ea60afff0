/*
 * Fetches the data for one home tile and fills it into that tile's model. tileDataFlow picks the
 * dashboard id from the site, calls the tile endpoint, and maps the response onto the given
 * HomeTileModel before emitting it. On failure it emits an error state instead.
 */
package app.content.flow

import apiresult.toBaseResponseResult
import apiresult.toNetworkError
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.home.model.HomeTileModel
import app.home.tiles.TileDataMapper
import com.oblalin.aurora.commons.model.home.model.tile_list.TileDataResponse
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.util3.CoroutineLauncher
import mapper.mapWith
import java.util.WeakHashMap

fun tileDataFlow(
    siteId: String,
    tileModel: HomeTileModel,
    repository: TileRepository,
): Flow<Any?> = flow {
    val params: WeakHashMap<String, String> = WeakHashMap()
    params.put("siteId", siteId)
    // dashboardId is "site" when CoroutineLauncher.isSiteDashboard(siteId) holds and "home"
    // otherwise. segmentId is always sent empty.
    if (CoroutineLauncher.isSiteDashboard(siteId)) {
        params.put("dashboardId", "site")
    } else {
        params.put("dashboardId", "home")
    }
    params.put("segmentId", "")
    params.put("tileId", tileModel.id)

    val apiResult = repository.restService.getTileData(
        params
    )
    when (val result = apiResult.toBaseResponseResult()) {
        is SuccessState -> {
            // The passed tileModel is changed in place: its items are replaced by the mapped list,
            // and that same object is emitted.
            val response = result.data as BaseResponse<TileDataResponse>?
            tileModel.items = TileDataMapper(tileModel).mapWith(response?.result) as List<Any>?
            emit(SuccessState(tileModel, null))
        }
        is ErrorState -> {
            // A result that is neither a success nor an error emits nothing.
            emit(ErrorState(null, "error", result.throwable.toNetworkError()))
        }
    }
}
