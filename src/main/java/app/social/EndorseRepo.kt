package app.social

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.callbacks.CallbackHandler
import app.share.BaseShareHandler
import com.oblalin.aurora.sfcore.network.NetworkResponse
import java.util.WeakHashMap

/**
 * Handles the endorse / unendorse actions for a user by sending the mark endorse
 * request built from the original request parameters and returning the associated live data.
 */
class EndorseRepo : BaseShareHandler() {

    /** Holds the live data until the network callback delivers the endorse result. */
    var liveData: MutableLiveData<NetworkResponse<*>>? = null

    /**
     * Builds an endorse or unendorse request from the original model and enqueues the call
     * to mark the endorse state for the given user id.
     * @param key Key of the request; not used here.
     * @param rawModel The original request map containing userId, isEndorsed, etc.
     * @return The live data containing the endorse result.
     */
    override fun createRequest(key: String, rawModel: WeakHashMap<String, Any?>?): LiveData<NetworkResponse<*>> {
        // A fresh live data per call, so an earlier request's result never reaches this caller;
        // the callback fills this field, so a second call before the first answers replaces it.
        liveData = MutableLiveData<NetworkResponse<*>>()
        // A missing userId becomes an empty string rather than null.
        val userId = (rawModel?.get("userId") ?: "") as String

        // userId and isEndorsed are removed from the map before it is sent as the body.
        if (rawModel != null) {
            val map = rawModel
            val key = "userId"
            if (map.containsKey(key)) {
                map.remove(key)
            }
        }

        // A missing isEndorsed counts as false, so the request sends "endorse".
        val isEndorsed = (rawModel?.get("isEndorsed") ?: false) as Boolean

        if (rawModel != null) {
            val map = rawModel
            val key = "isEndorsed"
            if (map.containsKey(key)) {
                map.remove(key)
            }
        }

        // The request asks for the opposite of the current state: an endorsed user gets
        // "unendorse".
        val endorseType = if (isEndorsed) "unendorse" else "endorse"

        // The stripped map goes out as the request body and is also handed to the callback with
        // code 12.
        restApi.markEndorse(userId, endorseType, rawModel).enqueue(CallbackHandler(12, rawModel, this))
        return liveData as MutableLiveData<NetworkResponse<*>>
    }

    companion object {
        /** Shared instance of this handler. */
        @JvmField var instance: EndorseRepo? = null
    }
}
