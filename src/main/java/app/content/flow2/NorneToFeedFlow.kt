/*
 * Streams a "must read" content list into a flow collector. When emitCached is set, it first emits
 * the rows stored in the local database, then requests a fresh page from the REST service,
 * converts it and emits it as a second value. If the request fails, only an error is emitted and
 * the function returns. In that case nothing is converted and the cache is left as it was.
 */
package app.content.flow2

import convert.DateConverter
import app.core.prefs.AppPrefs
import app.core.session.SessionUtils
import app.home.model2.HomeContentListModel
import app.core.CrashReporter
import strings.StringUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector
import java.util.WeakHashMap

suspend fun FlowCollector<Resource<*>>.norneToFeed(
    emitCached: Boolean,
    repository: ContentRepository,
    siteId: String?,
    pageToken: String?,
    filterUnread: Boolean,
    onBoarding: Boolean?,
) {
    val source = "must_read"

    if (emitCached) {
        val list = repository.appDatabase.getContentDao().getAllContentData(
            "must_read"
        )
        // A null or empty cache emits NoData, so collectors get a definite first state before the
        // network answer arrives.
        if (list.isNullOrEmpty()) {
            emit(Resource.NoData())
        } else {
            emit(Resource.Success(HomeContentListModel(items = list, type = 3)))
        }
    }

    val params = WeakHashMap<String, Any?>()
    params["isNorneTo"] = true
    params["sortBy"] = "unreadNorneToNewest"
    params["peopleId"] = SessionUtils.getPeopleId()
    // The page size comes from preferences and falls back to 16 when unset.
    params["size"] = AppPrefs.prefs.getInt("ListingCount", 16)
    if (StringUtils.isNonEmpty(siteId)) {
        params["mustReadsiteId"] = siteId
    }
    if (StringUtils.isNonEmpty(pageToken)) {
        // The token is sent as an Int, so "20" becomes 20; a non-numeric token makes toInt throw
        // NumberFormatException.
        params["nextPageToken"] = pageToken?.toInt()
    }

    val result = CrashReporter.toResource(repository, repository.restService.getNorneToData(params as WeakHashMap<String, Any>))
    // Results that are neither Success nor Error emit nothing, and the return skips conversion and
    // the cache write.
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

    var response = result.data?.result

    if (filterUnread) {
        // Keeps only items whose hasRead is false, in a new ArrayList assigned back onto the
        // response.
        response?.listOfItem = response?.listOfItem?.filterTo(ArrayList()) { !it.hasRead }
    }

    // Null and false both keep "must_read"; only true switches to "on_boarding", which then sets
    // both the conversion source and the cache key.
    val newSource = if (onBoarding == true) "on_boarding" else source
    val items = DateConverter(1).toContentList(response, newSource)
    if (emitCached) { repository.replaceContentData(items, newSource) }

    emit(
        Resource.Success(
            HomeContentListModel(items = items, type = 14, nextPage = response?.nextPageToken?.toString())
        )
    )
}
