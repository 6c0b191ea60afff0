/*
 * Loads a dashboard's tile list and emits it to a flow collector as one data state. fetch builds
 * the request with tileListParams and sends it through the repository's REST service. A success is
 * mapped into a multi-type adapter, and a failure becomes a network error state.
 */
package app.content.flow

import app.adapter2.MultiTypeAdapter
import app.core.base.DataState
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.core.session.SimpplrUtils
import app.core.state.AppPreferences
import app.core.util.StringUtils
import app.core.util.isNotNullOrEmpty
import com.oblalin.aurora.commons.model.home.model.tile_list.TileDataResponse
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import java.util.WeakHashMap
import kotlinx.coroutines.flow.FlowCollector

class TileListFetcher(private val siteId: String, private val repository : TileRepository) {
    suspend fun fetch(flowCollector: FlowCollector<DataState<MultiTypeAdapter>>) {
        val params = tileListParams(siteId)

        // Runs in the repository's scope so restService and toBaseResponseResult resolve against
        // it. An exception thrown by the call is not caught here and reaches the caller of fetch.
        repository.run { restService.getTileList(params).toBaseResponseResult() }.let {
            when (it) {
                is SuccessState -> {
                    // The response body's result is mapped into a new MultiTypeAdapter(6). A null
                    // data or null result is passed to applyMapper as it is.
                    flowCollector.emit(SuccessState(StringUtils.applyMapper(MultiTypeAdapter(6), (it.data as BaseResponse<TileDataResponse>?)?.result), null))
                }
                is ErrorState -> {
                    flowCollector.emit(ErrorState(null, "error", SimpplrUtils.toNetworkError(it.throwable)))
                }
            }
        }
    }
}

/** The tile list request of the site dashboard of [siteId], or of the home dashboard when it is empty. */
internal fun tileListParams(siteId: String): WeakHashMap<String, String> {
    val params: WeakHashMap<String, String> = WeakHashMap<String,String>()
    params.let {
        it["siteId"] = siteId
        // siteId is always sent, even when empty. For example, siteId "" gives dashboardId "home"
        // and the home tile types.
        if (siteId.isNotNullOrEmpty()) {
            it["dashboardId"] = "site"
            // Tile types requested for a site dashboard
            it["mobileTileList"] =
                "[\"video_media\",\"image_media\",\"default_site_categories\",\"custom_sites\",\"custom_links\",\"custom_people\",\"custom_content\",\"standard_site_about\",\"site_members_people\", \"site_followers_people\", \"site_managers_people\",\"standard_page_categories\",\"from_category_content\",\"celebrations_people\",\"new_hires_people\"]"
        } else {
            it["dashboardId"] = "home"
            // Tile types requested for the home dashboard
            it["mobileTileList"] =
                "[\"video_media\",\"image_media\",\"default_site_categories\",\"custom_sites\",\"custom_links\",\"custom_people\",\"custom_content\",\"from_category_content\",\"people\",\"celebrations_people\",\"new_hires_people\"]"
        }
        // A single tile's data request sends an empty segmentId, but the list sends the segment
        // stored in app preferences.
        it["segmentId"] = AppPreferences.getInstance().segmentId
    }
    return params
}
