package app.sitecontent

import android.view.View
import androidx.lifecycle.h0_2
import app.image3.DrawableUtils
import app.loader.AttachmentSearchLoader
import app.util.AppUtils
import error.ErrorViewModel
import java.util.HashMap
import java.util.WeakHashMap
import kotlinx.coroutines.Job

/**
 * Holds the paged site content list and builds the JSON bodies for page and event requests.
 */
class SiteContentViewModel(val siteContentRepository: AttachmentSearchLoader) : ErrorViewModel(null) {
    val progressVisibility = h0_2<Any?>()
    var nextPageToken = -1
    var loaded = false

    var items = ArrayList<Any?>()
        private set
    var itemsLiveData = h0_2<Any?>()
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
            itemsLiveData.m(items)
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

}
