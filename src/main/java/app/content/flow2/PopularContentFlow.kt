/*
 * Fetches popular published content. When emitCached is set, it first emits whatever
 * repository.getCachedPopular returns, with no NoData check in this function. A failed fetch emits
 * a remapped error and stops. A successful page is converted under the "popular" key, written back
 * to the cache when emitCached is set, and emitted with list type 15.
 */
package app.content.flow2

import convert.DateConverter
import app.helpers.AppUtils
import app.home.model2.HomeContentListModel
import app.core.CrashReporter
import strings.StringUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<*>>.popularContentFeed(
    emitCached: Boolean,
    repository: ContentRepository,
    siteId: String?,
    pageToken: String?
) {
    if (emitCached) {
        emit(repository.getCachedPopular())
    }

    val params = app.util.AppUtils.newWeakMap("filter", "popular")
    params["size"] = 16
    params["status"] = "published"

    // A site id restricts results to that site; without one, the request asks for content from the
    // "following" source.
    if (StringUtils.isNonEmpty(siteId)) {
        params["siteId"] = siteId
    } else {
        params["source"] = "following"
    }

    if (StringUtils.isNonEmpty(pageToken)) {
        // The token is sent as an Int, so it must be numeric or toInt throws
        // NumberFormatException.
        params["nextPageToken"] = pageToken?.toInt()
    }

    val result = CrashReporter.toResource(repository, repository.restService.getLatestPopularContent(params))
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
    val items = DateConverter(1).toContentList(response, "popular")
    // Only the emitCached path overwrites stored "popular" rows, so a plain page load leaves the
    // cache untouched.
    if (emitCached) { repository.replaceContentData(items, "popular") }
    emit(
        Resource.Success(
            HomeContentListModel(items = items, type = 15, nextPage = response?.nextPageToken?.toString())
        )
    )
}
