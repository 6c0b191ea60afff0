/*
 * Sends the about-me update from the given map as a REST call and returns a new LiveData for the
 * caller to observe. The call is enqueued with a CallbackHandler built from code 9, the map and
 * this handler, and createRequest posts no value itself.
 */
package app.feed.actions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.share.BaseShareHandler
import app.network.callbacks.CallbackHandler
import com.oblalin.aurora.zeus.network.NetworkResponse
import java.util.WeakHashMap

class AboutMeHandler : BaseShareHandler() {

    var liveData: MutableLiveData<NetworkResponse<*>>? = null

    companion object {
        var instance: AboutMeHandler? = null
    }

    override fun createRequest(type: String?, arMap: WeakHashMap<String, Any>?): LiveData<NetworkResponse<*>> {
        // Each call replaces the field with a fresh LiveData, so the field points only at the
        // latest request's LiveData.
        liveData = MutableLiveData()
        val updateAboutMe = restApi.updateAboutMe(arMap)
        val callbackHandler = CallbackHandler(
            9,
            arMap,
            this
        )
        updateAboutMe.enqueue(callbackHandler)
        return liveData as MutableLiveData<NetworkResponse<*>>
    }
}
