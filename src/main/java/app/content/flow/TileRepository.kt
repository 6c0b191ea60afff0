package app.content.flow

import app.base.BaseRestRepository
import app.core.base.AbstractRecord
import app.core.base.DataState
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.core.session.SimpplrUtils
import app.core.util.StringUtils
import app.core.util.isNotNullOrEmpty
import app.home.model.HomeTileModel
import app.home.tiles.TileDataMapper
import com.oblalin.aurora.commons.model.home.model.tile_list.TileDataResponse
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

/**
 * The instance field is set only from outside this class.
 */
class TileRepository : BaseRestRepository() {
    companion object {
        @JvmField
        var instance: TileRepository? = null
    }

    fun tileDataFlow(siteId: String, tileId: String, type: String, nextPageToken: String?): Flow<DataState<HomeTileModel>> {
        return flow {
            val params: WeakHashMap<String, String> = WeakHashMap<String, String>()
            params.let {
                it["siteId"] = siteId
                // A non-empty site id targets the site dashboard
                if (siteId.isNotNullOrEmpty()) {
                    it["dashboardId"] = "site"
                } else {
                    it["dashboardId"] = "home"
                }
                // Segment is always sent empty for a single tile, unlike the tile list, which
                // sends the stored segment.
                it["segmentId"] = ""

                // The page token is only added when present, so a null or empty token asks for the
                // first page.
                if (nextPageToken.isNotNullOrEmpty()) {
                    it["nextPageToken"] = nextPageToken
                }
                it["tileId"] = tileId
            }

            restService.getTileData(params).toBaseResponseResult().let {
                // Title and variant start empty and only items are filled from the response; tile
                // type 6 matches the MultiTypeAdapter(6) built for the tile list.
                val tileItem = HomeTileModel(tileType = 6, type = type, variant = "", title = "", id = tileId)
                when (it) {
                    is SuccessState -> {
                        tileItem.items = StringUtils.applyMapper(TileDataMapper(tileItem), (it.data as BaseResponse<TileDataResponse>?)?.result)
                        emit(SuccessState(tileItem, null))
                    }
                    is ErrorState -> {
                        emit(ErrorState(null, "error", SimpplrUtils.toNetworkError(it.throwable)))
                    }
                }
            }
        }.catch { e ->
            emit(ErrorState(null, "error", SimpplrUtils.toNetworkError(e)))
        }
    }

    /**
     * The first page of [tile]'s data, filled into [tile] itself (its title, variant and layout
     * kept) and emitted; a failed load emits nothing.
     */
    fun getTileData(siteId: String, tile: HomeTileModel): Flow<HomeTileModel> =
        tileDataFlow(siteId, tile, this).catch { }.transform { state ->
            if (state is SuccessState) emit(state.data as HomeTileModel)
        }

    /** The site membership request named by [params] (its request id); one record per collection. */
    fun fetchSiteMembershipRequestApi(params: Map<String, String>): Flow<AbstractRecord> = flow {
        emit(restService.callMembershipRequestApi(params).toBaseResponseResult())
    }.catch { e ->
        emit(ErrorState(null, "error", SimpplrUtils.toNetworkError(e)))
    }

    /**
     * Sends the approve or reject of a pending membership request: [params] carry the action and
     * request id, [approvalId] the request's field data sent as the form's data.
     */
    fun fetchSitePendingRequestApprovalApi(params: Map<String, String>, approvalId: String): Flow<AbstractRecord> = flow {
        emit(restService.callRequestApprovalApi(params, approvalId).toBaseResponseResult())
    }.catch { e ->
        emit(ErrorState(null, "error", SimpplrUtils.toNetworkError(e)))
    }
}
