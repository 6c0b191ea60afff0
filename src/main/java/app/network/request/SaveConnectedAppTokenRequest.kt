/*
 * Saves a connected app token by sending stringifyArgs unchanged to restApi, enqueues the call
 * with a CallbackHandler that holds this handler, and returns a fresh LiveData.
 */
package app.network.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.callbacks.CallbackHandler
import app.share.BaseShareHandler
import com.oblalin.aurora.sfcore.network.NetworkResponse
import java.util.WeakHashMap

class SaveConnectedAppTokenRequest : BaseShareHandler() {
    var liveData: MutableLiveData<NetworkResponse<*>>? = null

    override fun createRequest(stringifyArgs: String, queryParams: WeakHashMap<String, Any>?): LiveData<NetworkResponse<*>> {
        liveData = MutableLiveData()

        // 25 is the request code the callback uses to identify this call
        restApi.saveConnectedAppToken(stringifyArgs)
            .enqueue(CallbackHandler(25, queryParams, this))
        return liveData as MutableLiveData<NetworkResponse<*>>
    }

    companion object {
        @JvmField var instance: SaveConnectedAppTokenRequest? = null

    }
}
