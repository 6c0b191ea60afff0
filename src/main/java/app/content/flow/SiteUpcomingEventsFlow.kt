/*
 * Requests one page of future events for a site and sends query fields, including the stored
 * people id, through getSiteContentEvents. JsonUtils serializes those fields to JSON first. A
 * success is mapped to "upcoming_events" items and emitted in a HomeContentModel with the next
 * page token. An error is emitted as an ErrorState, and any other result emits nothing.
 */
package app.content.flow

import app.adapter2.MultiTypeAdapter
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.core.session.NetworkUtils
import app.core.state.AppPreferences
import app.extensions.isValidString
import app.helpers.AppUtils
import app.helpers.JsonUtils
import app.home.model.HomeContentModel
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun SiteUpcomingEventsFlow(
    flowCollector: FlowCollector<Any?>,
    siteId: String?,
    period: String,
    nextPageToken: String?,
    contentFeedRepository: ContentFeedRepository
) {
    val params = AppUtils.newWeakMap("term", "")
    // A null siteId is sent as an empty string rather than left out.
    params["siteId"] = siteId ?: ""
    params["peopleId"] = AppPreferences.getPeopleId()
    params["filter"] = "future"
    params["period"] = period
    params["sortBy"] = "eventNewest"
    // Size is sent as the string "16", unlike the integer used in the latest-content request.
    params["size"] =
        "16"
    // Only a token that passes isValidString is added, so a first page omits it.
    if (nextPageToken.isValidString()) params["nextPageToken"] =
        nextPageToken!!

    //Creating Raw JSON
    val finalNetworkParams = JsonUtils.mapToJsonString(params)
    val result: Response<BaseResponse<ContentResult>> = contentFeedRepository.restService
        .getSiteContentEvents(finalNetworkParams)
    val responseResult = NetworkUtils.toBaseResponseResult(result)
    if (responseResult is SuccessState) {
        val response = responseResult.data as? BaseResponse<*>
        // If the body is not a BaseResponse holding a ContentResult, contentResult is null and the
        // emitted next page token is null too.
        val contentResult = response?.result as? ContentResult
        val homeContentList =
            MultiTypeAdapter.mapContentItems(
                contentResult,
                "upcoming_events"
            )
        flowCollector.emit(
            SuccessState(
                HomeContentModel(
                    homeContentList,
                    0, 5, contentResult?.nextPageToken
                ),
                null
            )
        )
    } else if (responseResult is ErrorState) {
        val errObj = NetworkUtils.toNetworkError(responseResult.throwable)
        flowCollector.emit(ErrorState(null, "error", errObj))
    }
}
