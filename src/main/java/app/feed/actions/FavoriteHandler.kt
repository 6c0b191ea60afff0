/*
 * Sends a favorite or unfavorite request for one person and returns a new LiveData for the caller
 * to observe. The map's "action" entry sets the checked flag on QueryParams, "peopleId" picks the
 * person, and the call is enqueued with a CallbackHandler built from code 10.
 */
package app.feed.actions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.share.BaseShareHandler
import app.api.QueryParams
import app.network.callbacks.CallbackHandler
import com.oblalin.aurora.zeus.network.NetworkResponse
import java.util.WeakHashMap

class FavoriteHandler : BaseShareHandler() {

    var liveData: MutableLiveData<NetworkResponse<*>>? = null

    companion object {
        var instance: FavoriteHandler? = null
    }

    override fun createRequest(type: String?, arMap: WeakHashMap<String, Any>?): LiveData<NetworkResponse<*>> {
        liveData = MutableLiveData()
        val queryParams = QueryParams()
        // arMap must not be null and must hold a String under "action"; the !! and the cast throw
        // on a null map or a missing or non-String value.
        val action = arMap!!["action"] as String
        // Only the exact text "favorite" sets checked to true; any other action, such as
        // "unfavorite", sets it to false.
        if (action == "favorite") {
            queryParams.setChecked(true)
        } else {
            queryParams.setChecked(false)
        }
        // "peopleId" must also be a String, or the cast throws before any request is made.
        val favoritePeople =
            restApi.favoritePeople(arMap["peopleId"] as String, queryParams)
        val callbackHandler =
            CallbackHandler(
                10,
                arMap,
                this
            )
        favoritePeople.enqueue(callbackHandler)
        return liveData as MutableLiveData<NetworkResponse<*>>
    }
}
