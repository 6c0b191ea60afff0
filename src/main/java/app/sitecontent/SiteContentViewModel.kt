package app.sitecontent

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.image3.DrawableUtils
import app.loader.AttachmentSearchLoader
import app.util.AppUtils
import error.ErrorViewModel
import java.util.HashMap
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Holds the paged site content list and builds the JSON bodies for page and event requests.
 */
class SiteContentViewModel(val siteContentRepository: AttachmentSearchLoader) : ErrorViewModel(null) {
    val progressVisibility = MutableLiveData<Any?>()
    var nextPageToken = -1
    var loaded = false

    var items = ArrayList<Any?>()
        private set
    var itemsLiveData = MutableLiveData<Any?>()
        private set

    var job: Job = DrawableUtils.newJob()
        private set

    /**
     * Marks the content as loaded even when clear is false; only a true clear hides the refresh
     * indicator and publishes an empty list.
     */
    fun clearItems(clear: Boolean) {
        loaded = true
        if (clear) {
            refreshing.postValue(View.GONE)
            contentVisibility.postValue(View.VISIBLE)

            items.clear()
            itemsLiveData.postValue(items)
        }
    }

    /**
     * Writes into the caller's map, so keys from earlier calls stay in it unless overwritten.
     */
    fun buildPageRequestJson(first: Boolean, id: String, baseParams: WeakHashMap<String, Any>, pageParams: HashMap<String, Any>?): String {
        baseParams["size"] = "16"
        baseParams["siteId"]=id
        if (!first) {
            // The page token is sent only for follow-up pages and only when positive, so the
            // initial -1 never goes out.
            nextPageToken?.let { if (it > 0) baseParams["nextPageToken"] = it }
        }

        if (pageParams != null) {
            // Page parameters go in last and override size, siteId or nextPageToken of the same
            // name.
            for ((key, value) in pageParams) {
                baseParams[key] = value
            }
        }
        return AppUtils.mapToJsonString(baseParams)
    }

    /**
     * Builds event requests newest first, on a fresh map each call.
     */
    fun buildEventRequestJson(first: Boolean, id: String, pageParams: HashMap<String, Any>?): String {
        val baseParams = WeakHashMap<String, Any>()
        baseParams["sortBy"] = "eventNewest"

        // The map is new, so this check always passes and the filter is always "future" unless
        // pageParams replaces it.
        if (baseParams["filter"] == null) {
            baseParams["filter"] = "future"
        }
        return buildPageRequestJson(first, id,baseParams, pageParams)
    }

    /**
     * Loads a page of the site's content of [type] (which picks the endpoint): the first page,
     * replacing the list, on a hard refresh or a tab change, else the next page. [filter] values go
     * into the request body.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadContent(hardRefresh: Boolean, siteId: String?, type: String, isTabChange: Boolean, filter: HashMap<String, Any?>) {
        val first = hardRefresh || isTabChange
        // Marks a load in flight, so the scroll listener asks for no further page meanwhile.
        loaded = true
        val body = buildPageRequestJson(first, siteId ?: "", WeakHashMap(), filter as HashMap<String, Any>)
        job = viewModelScope.launch(Dispatchers.IO) {
            app.sitecontent.loadContent(this@SiteContentViewModel, type, siteId, body, first)
        }
    }

    /**
     * Loads a page of the site's events (future ones, newest first): the first page, replacing the
     * list, on a hard refresh or a tab change, else the next page.
     */
    fun loadEvents(hardRefresh: Boolean, isTabChange: Boolean, siteId: String?) {
        val first = hardRefresh || isTabChange
        loaded = true
        val body = buildEventRequestJson(first, siteId ?: "", null)
        job = viewModelScope.launch(Dispatchers.IO) {
            app.sitecontent.loadContent(this@SiteContentViewModel, "Events", siteId, body, first)
        }
    }

}
