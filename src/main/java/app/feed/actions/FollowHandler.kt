/*
 * Sends a follow or unfollow request built from the given map and returns a new LiveData for the
 * caller to observe. The request gets both the map itself and a JSON string made from its entries,
 * and it is enqueued with a CallbackHandler built from code 11.
 */
package app.feed.actions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.share.BaseShareHandler
import util.AppUtils
import app.network.callbacks.CallbackHandler
import com.oblalin.aurora.zeus.network.NetworkResponse
import java.util.WeakHashMap
import org.json.JSONObject

class FollowHandler : BaseShareHandler() {

    var liveData: MutableLiveData<NetworkResponse<*>>? = null

    companion object {
        var instance: FollowHandler? = null
    }

    override fun createRequest(type: String?, arMap: WeakHashMap<String, Any>?): LiveData<NetworkResponse<*>> {
        liveData = MutableLiveData()
        var jsonStr = AppUtils.cachedValue
        // JSONObject copies the map's entries, so the JSON string matches the map at this moment.
        val json = JSONObject(arMap).toString()
        val followResponse =
            restApi.followUnFollowData(arMap,json)
        val callbackHandler = CallbackHandler(
            11,
            arMap,
            this
        )
        followResponse.enqueue(callbackHandler)
        return liveData as MutableLiveData<NetworkResponse<*>>
    }
}
