/*
 * Fetches popular published content for one site through the getNorneToData endpoint. When
 * emitCached is set, it first emits the repository's cached popular value. A successful page is
 * converted and stored under "popular_site" when emitCached is set, then emitted with type 15. A
 * failure emits a remapped error and returns.
 */
package app.content.flow2

import convert.DateConverter
import app.home.model2.HomeContentListModel
import app.home2.ViewUtils
import app.core.CrashReporter
import strings.StringUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<*>>.popularSiteFeed(
    emitCached: Boolean,
    repository: ContentRepository,
    siteId: String?,
    pageToken: String?
) {
    if (emitCached) {
        emit(repository.getCachedPopular())
    }

    val params = app.util.AppUtils.newWeakMap("filter", "popular").apply { put("status", "published") }
    // siteId is written even when null or empty, so the key is always present in the request map.
    params["siteId"] = siteId
    params["size"] = 16

    if (StringUtils.isNonEmpty(pageToken)) {
        // The token is passed as a String here, not converted to Int.
        params["nextPageToken"] = pageToken
    }

    val result = CrashReporter.toResource(repository, repository.restService.getNorneToData(params))
    if (result !is Resource.Success) {
        if (result is Resource.Error) {
            emit(
                Resource.Error(
                    null,
                    "error",
                    CrashReporter.mapError(result.throwable)
                )
            )
        }
        return
    }

    val response = result.data?.result
    val items = DateConverter(1).toContentList(response, "popular_site")
    // Items are converted and cached under "popular_site", a separate key from the general popular
    // feed.
    if (emitCached) { repository.replaceContentData(items, "popular_site") }
    emit(
        Resource.Success(
            HomeContentListModel(items = items, type = 15, nextPage = response?.nextPageToken?.toString())
        )
    )
}
