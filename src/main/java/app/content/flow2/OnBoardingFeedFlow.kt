/*
 * Builds the on-boarding feed with the same cached-then-network sequence. When emitCached is set,
 * stored rows or NoData are emitted first, and after a successful fetch the converted items
 * replace the cache. The request parameters are serialized into a JSON string body rather than
 * passed as a map. An Error result is remapped and emitted, and any other failure ends the call
 * silently.
 */
package app.content.flow2

import convert.DateConverter
import app.helpers.AppUtils
import app.home.model2.HomeContentListModel
import app.core.CrashReporter
import strings.StringUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FlowCollector<Resource<*>>.onBoardingFeed(
    emitCached: Boolean,
    repository: ContentRepository,
    siteId: String?,
    pageToken: String?
) {

    // On-boarding items are converted and cached under the on-boarding key
    val source = "on_boarding"

    if (emitCached) {
        val list = repository.appDatabase.getContentDao().getAllContentData(
            "on_boarding"
        )
        if (list.isNullOrEmpty()) {
            emit(Resource.NoData())
        } else {
            emit(Resource.Success(HomeContentListModel(items = list, type = 16)))
        }
    }

    // The map starts with sortBy set to "read", and the page size is fixed at 16 rather than read
    // from preferences.
    val params = app.util.AppUtils.newWeakMap("sortBy", "read")
    params["size"] = 16
    if (StringUtils.isNonEmpty(siteId)) {
        params["siteId"] = siteId
    }
    if (StringUtils.isNonEmpty(pageToken)) {
        // Here the token stays a String, unlike the feeds that convert it to Int.
        params["nextPageToken"] = pageToken
    }


    // JSONObject turns the map's entries into a JSON text, which is the request body for this
    // endpoint.
    val result = CrashReporter.toResource(repository, repository.restService.getOnBoardingData(JSONObject(params).toString()))
    if (result !is Resource.Success) {
        if (result is Resource.Error) {
            emit(
                Resource.Error(
                    null,
                    "error",
                    CrashReporter.mapError(result.throwable),
                )
            )
        }
        return
    }

    val response = result.data?.result

    // On-boarding responses go through a separate conversion with converter mode 2.
    val items = DateConverter(2).toOnBoardingContentList(response, source)
    if (emitCached) { repository.replaceContentData(items, source) }

    emit(
        Resource.Success(
            HomeContentListModel(items = items, type = 14, nextPage = response?.nextPageToken)
        )
    )
}
