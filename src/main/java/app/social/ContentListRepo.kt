package app.social

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.QueryParams
import app.network.callbacks.CallbackHandler
import app.share.BaseShareHandler
import com.oblalin.aurora.sfcore.network.NetworkResponse
import java.util.WeakHashMap

/**
 * Handles fetching a user's content list by building a filtered query with the people id
 * and pagination token, then sending the request through the network handler.
 */
class ContentListRepo : BaseShareHandler() {

    /** Holds the live data until the network callback delivers the content list result. */
    var liveData: MutableLiveData<NetworkResponse<*>>? = null

    /**
     * Builds a content list query params object from the original model and enqueues the request
     * to fetch published content authored by the given user id.
     * @param key Key of the request; not used here.
     * @param rawModel The original request map containing peopleId and nextpagetoken.
     * @return The live data containing the content list result.
     */
    override fun createRequest(key: String, rawModel: WeakHashMap<String, Any?>?): LiveData<NetworkResponse<*>> {
        // A new live data per request; the callback delivers into this field, so overlapping calls
        // replace it.
        liveData = MutableLiveData<NetworkResponse<*>>()
        val params = QueryParams()
        params.status = "published"
        // Page size is fixed at 16 items of published content by this author, newest first.
        params.size = 16
        params.filter = "author"
        params.sortBy = "publishedNewest"
        // Throws if rawModel is null or peopleId is missing or not a String.
        params.peopleId = rawModel!!["peopleId"] as String
        // The token must be present as an Int; null or another type throws here.
        params.nextPageToken = rawModel["nextpagetoken"] as Int
        val call = restApi.getContentList(params)
        // Code 13 tells the shared callback which result this is.
        call.enqueue(CallbackHandler(13, rawModel, this))
        return liveData as MutableLiveData<NetworkResponse<*>>
    }

    companion object {
        /** Shared instance of this handler. */
        @JvmField var instance: ContentListRepo? = null
    }
}
