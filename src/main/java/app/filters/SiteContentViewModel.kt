/*
 * Holds the paged content list for a site screen and starts its loads. loadContent builds a
 * ContentListPayload from one of four builders, applies filter overrides and launches the suspend
 * extension of the same name. That extension's results reach handlePage or handleError, which
 * update items, currentPage, isLoading and the LiveData the screen observes. currentPage links
 * successive calls: each builder reads it to pick the page to request, and handlePage rewrites it
 * from the response.
 */
package app.filters

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.state.AppStateHolder
import app.content3.ContentItem
import app.content.model.ContentListPayload
import app.ui.shimmer.ErrorViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SiteContentViewModel(siteContentRepository: AppStateHolder) : ErrorViewModel(siteContentRepository) {

    val repository = siteContentRepository
    /**
     * -1 means there is no next page; a positive value is the page that a load-more request asks
     * for.
     */
    var currentPage = -1
    var isLoading: Boolean = false
    var job: Job = Job()

    val itemsLiveData: MutableLiveData<ArrayList<ContentItem?>> = MutableLiveData()
    /**
     * Shared list that handlePage and handleError edit in place and post through itemsLiveData; a
     * trailing null marks that another page exists.
     */
    val items: ArrayList<ContentItem?> = ArrayList()

    /** The load state the screen watches: the Throwable of a failed or empty load. */
    val stateLiveData: MutableLiveData<Any?> get() = errorAction

    /**
     * Loads the site's content for the tab [type] ("Pages", "Events", "Albums", else the latest
     * content), narrowed by [filter] (payload field name to value). A load-more request appends
     * the next page; any other load starts again from the first page. The running load is [job].
     */
    fun loadContent(
        siteId: String?,
        type: String,
        filter: HashMap<String, String?>,
        isInitialLoad: Boolean = false,
        isLoadMore: Boolean = false
    ) {
        val reset = !isLoadMore
        val payload = when (type) {
            "Pages" -> buildPublishedPagesQuery(siteId, reset)
            "Events" -> buildFutureEventsQuery(siteId, reset)
            "Albums" -> buildAlbumsQuery(siteId, reset)
            else -> buildLatestQuery(siteId, reset)
        }
        // Only keys with non-null values override the builder's defaults; absent keys keep them.
        filter["filter"]?.let { payload.filter = it }
        filter["contentSubType"]?.let { payload.contentSubType = it }
        filter["pageCategoryId"]?.let { payload.pageCategoryId = it }
        filter["peopleId"]?.let { payload.peopleId = it }
        filter["publishStartDateSpan"]?.let { payload.publishStartDateSpan = it }
        isLoading = true
        if (isInitialLoad) {
            progressVisibility.value = View.VISIBLE
        }
        // Two arguments of these types match the suspend extension, not this member, so the
        // coroutine runs the request.
        job = viewModelScope.launch {
            loadContent(payload, reset)
        }
    }

    fun buildAlbumsQuery(siteId: String?, reset: Boolean): ContentListPayload {
        // Example: a fresh load, or a currentPage of 0 or -1, asks for page 0; a load-more with
        // currentPage 3 asks for page 3.
        val pageToPass = if (reset || currentPage <= 0) 0 else currentPage
        return ContentListPayload(
            siteId = siteId,
            status = "published",
            nextPageToken = pageToPass,
            type = "album"
        )
    }

    fun buildLatestQuery(siteId: String?, reset: Boolean): ContentListPayload {
        val pageToPass = if (reset || currentPage <= 0) 0 else currentPage
        return ContentListPayload(
            filter = "latest",
            siteId = siteId,
            status = "published",
            nextPageToken = pageToPass
        )
    }

    fun buildFutureEventsQuery(siteId: String?, reset: Boolean): ContentListPayload {
        val pageToPass = if (reset || currentPage <= 0) 0 else currentPage
        return ContentListPayload(
            filter = "future",
            siteId = siteId,
            status = "published",
            nextPageToken = pageToPass,
            sortBy = "eventNewest",
            type = "event"
        )
    }

    fun buildPublishedPagesQuery(siteId: String?, reset: Boolean): ContentListPayload {
        val pageToPass = if (reset || currentPage <= 0) 0 else currentPage
        return ContentListPayload(
            siteId = siteId,
            status = "published",
            nextPageToken = pageToPass,
            sortBy = "publishedNewest",
            type = "page"
        )
    }

}
