/*
 * Fetches this week's upcoming events for a site as a cold flow, optionally emitting the
 * repository's upcoming events first. The request carries the person id from preferences and the
 * siteId as both a parameter and a header, and the result is mapped into a HomeContentModel of
 * type 5 whose nextPage is the week's page token as a string.
 */
package app.content.flow

import com.oblalin.aurora.sfcore.model.base.BaseResponse
import app.events6.EventPage
import kotlinx.coroutines.flow.flow
import app.util3.CoroutineLauncher
import app.adapter2.MultiTypeAdapter
import app.core.state.AppPreferences
import remote.toBaseResponseResult
import remote.toNetworkError
import app.home.model.HomeContentModel
import app.core.base.ErrorState
import app.core.base.SuccessState
import utils.AppUtils
import java.util.WeakHashMap

class UpcomingEventsFlow(private val showLoading: Boolean, private val repository: ContentFeedRepository, private val siteId : String?, private val nextPageToken : String) {

    fun build() = flow {
         if (showLoading) {
             emit(ContentFeedRepository.upcomingEvents())
         }
         //Call Api
         val param = WeakHashMap<String, Any?>()
         param["term"] = ""
         // A null siteId is sent as an empty string in the parameters.
         param["siteId"] = siteId ?: ""
         param["peopleId"] = AppPreferences.getPeopleId()
         param["filter"] = "future"
         param["period"] = "this_week"
         param["sortBy"] = ""
         // Size is sent as the string "16", unlike the numeric size in the popular request.
         param["size"] = "16"
         // The page token is included only when it has text, so an empty token requests the first
         // page.
         if(CoroutineLauncher.hasText(nextPageToken)) param["nextPageToken"] = nextPageToken
         val headerMap = WeakHashMap<String, String?>()
         headerMap["siteId"] = siteId
         // Parameters are serialized to JSON by AppUtils, and the header map carries the siteId.
         val response = repository.restService.getUpcomingEvents(AppUtils.mapToJsonString(param),  headerMap as Map<String, String>).toBaseResponseResult()

         if (response is SuccessState) {
             val data = response.data as BaseResponse<EventPage>?
             val list = MultiTypeAdapter.mapThisWeekEvents(data?.result, "upcoming_events")
             // Stored upcoming_events content is replaced only on calls that also emitted the
             // cached data first.
             if (showLoading) {
                 repository.replaceContentData(list, "upcoming_events")
             }
             // nextPage is null when the response, its result or the week token is missing.
             val homeData  = HomeContentModel(
                 items = list,
                 type = 5,
                 nextPage = data?.result?.nextPageTokenThisWeek?.toString(),
             )
             emit(SuccessState(homeData, null))
         } else if (response is ErrorState) {
             // The failure is converted to a network error and emitted with no data.
             emit(ErrorState(null, "error", response.throwable.toNetworkError()))
         }
    }
}
