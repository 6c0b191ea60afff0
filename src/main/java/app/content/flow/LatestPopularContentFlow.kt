/*
 * Fetches one page of latest content for a site and emits the outcome to the collector. On a
 * refresh, it first emits ContentFeedRepository.recentlyPublished(). It then emits the network
 * result as a SuccessState wrapping a HomeContentModel, or as an ErrorState; any other result
 * emits nothing.
 */
package app.content.flow

import app.adapter2.MultiTypeAdapter
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.core.session.NetworkUtils
import app.extensions.isValidString
import app.home.model.HomeContentModel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import java.util.WeakHashMap

suspend fun LatestPopularContentFlow(
    flowCollector: FlowCollector<Any?>,
    refresh: Boolean,
    contentFeedRepository: ContentFeedRepository,
    siteId: String,
    nextPageToken: String?
) {
    // Emitting here, before the request, gives collectors this data ahead of the network result;
    // requests without refresh skip it.
    if (refresh) {
        val data = ContentFeedRepository.recentlyPublished()
        flowCollector.emit(data)
    }

    // Fetching data from remote server
    val headers = WeakHashMap<String, String>()
    headers["siteId"] = siteId
    val networkParams: MutableMap<String, Any> =
        LinkedHashMap()
    networkParams["filter"] = "latest"
    networkParams["siteId"] = siteId
    networkParams["size"] = 16
    // The token is added only when isValidString passes, so a first page is requested without one;
    // the !! relies on that check.
    if (nextPageToken.isValidString()) networkParams["nextPageToken"] =
        nextPageToken!!


    val result =
        contentFeedRepository.restService
            .getLatestPopularContent(
                headers,
                JSONObject(networkParams).toString()
            )
    when (val apiResult = NetworkUtils.toBaseResponseResult(result)) {
        is SuccessState -> {


            val response = apiResult.data as? com.oblalin.aurora.sfcore.model.base.BaseResponse<*>
            // The safe casts leave feed null if the body or its result has another type, and that
            // null is passed on to mapFeed and to the page token.
            val feed = response?.result as? model.content.ContentFeed
            // Maps the API response to content items.
            val homeContentList =
                MultiTypeAdapter(1)
                    .mapFeed(
                        feed,
                        "recently_published"
                    )
            // Only a refresh replaces the stored "recently_published" data, so later pages are
            // emitted without touching it.
            if (refresh) {
                contentFeedRepository.replaceContentData(
                    homeContentList,
                    "recently_published"
                )
            }
            flowCollector.emit(
                SuccessState(
                    HomeContentModel(
                        homeContentList, 0,
                        4,
                        feed?.nextPageTokenLatest?.toString()
                    ),
                    null
                )
            )
        }

        is ErrorState -> {
            val errObj = NetworkUtils.toNetworkError(apiResult.throwable)
            flowCollector.emit(ErrorState(null, "error", errObj))
        }

        else -> {
        }
    }
}
