/*
 * Fetches one page of popular posts for a site as a cold flow, optionally emitting the
 * repository's popular data first. The network result is mapped into feed items and wrapped in a
 * HomeContentModel of type 15 with the next page token, and an ErrorState is emitted when the
 * request fails.
 */
package app.content.flow

import com.oblalin.aurora.sfcore.model.base.BaseResponse
import model.content.ContentFeed
import kotlinx.coroutines.flow.flow
import app.util3.CoroutineLauncher
import app.adapter2.MultiTypeAdapter
import org.json.JSONObject
import remote.toBaseResponseResult
import remote.toNetworkError
import app.home.model.HomeContentModel
import app.core.base.ErrorState
import app.core.base.SuccessState
import java.util.WeakHashMap

class PopularSitesFlow(private val showLoading: Boolean, private val repository: ContentFeedRepository, private val siteId : String, private val nextPageToken : String) {

     fun build() = flow {
         if (showLoading) {
             emit(ContentFeedRepository.popular())
         }
        //Call Api
         val headerMap = WeakHashMap<String, String>().apply { put("siteId", siteId) }
         // Each request asks for 16 items; the page token is added only when it has text, so an
         // empty token fetches the first page.
         val param = mapOf("filter" to "popular", "siteId" to siteId, "size" to 16,).toMutableMap()
         if(CoroutineLauncher.hasText(nextPageToken)) param["nextPageToken"] = nextPageToken
        // The parameters are sent as a JSON string body built by JSONObject.
        val response = repository.restService.getNorneToData(JSONObject(param).toString()).toBaseResponseResult()

         if (response is SuccessState) {
             val data = response.data as BaseResponse<ContentFeed>?
             val list = MultiTypeAdapter(1).mapFeed(data?.result, "popular_site")
             // Stored popular_site content is replaced only on calls that also emitted the cached
             // data first.
             if (showLoading) {
                 repository.replaceContentData(list, "popular_site")
             }
             // nextPage is null when the response or its result is missing.
             val homeData  = HomeContentModel(
                 items = list,
                 type = 15,
                 nextPage = data?.result?.blogNextPageToken,
             )

             emit(SuccessState(homeData, null))
         } else if (response is ErrorState) {
             emit(ErrorState(null, "error", response.throwable.toNetworkError()))
         }
    }
}
