package app.filters

import androidx.lifecycle.MutableLiveData
import app.common.state.AppStateHolder
import app.content3.ContentItem
import app.content.model.ContentListPayload
import app.ui.shimmer.ErrorViewModel
import kotlinx.coroutines.Job

class SiteContentViewModel(siteContentRepository: AppStateHolder) : ErrorViewModel(siteContentRepository) {

    val repository = siteContentRepository
    /**
     * -1 means no further page is known; values above 0 are the page to request next.
     */
    var currentPage = -1
    var isLoading: Boolean = false
    var job: Job = Job()

    val itemsLiveData: MutableLiveData<ArrayList<ContentItem?>> = MutableLiveData()
    /**
     * The single list shared by all loads; itemsLiveData is given this same instance, and a
     * trailing null in it marks that another page exists.
     */
    val items: ArrayList<ContentItem?> = ArrayList()

    fun buildAlbumsQuery(siteId: String?, reset: Boolean): ContentListPayload {
        // A reset, or a current page of zero or less, always asks for the first page, 0; otherwise
        // the page from the last response is requested. For example currentPage 3 without reset
        // sends pageState 3.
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
