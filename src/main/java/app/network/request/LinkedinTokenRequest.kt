/*
 * Requests a LinkedIn access token by passing stringifyArgs unchanged to restApi and enqueues the
 * call with a CallbackHandler that holds this handler. queryParams only travels to that handler.
 */
package app.network.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.callbacks.CallbackHandler
import app.share.BaseShareHandler
import com.oblalin.aurora.sfcore.network.NetworkResponse
import java.util.WeakHashMap

class LinkedinTokenRequest : BaseShareHandler() {
    var liveData: MutableLiveData<NetworkResponse<*>>? = null

    override fun createRequest(stringifyArgs: String, queryParams: WeakHashMap<String, Any>?): LiveData<NetworkResponse<*>> {
        // Each call replaces liveData, so this object keeps only the newest request's LiveData.
        liveData = MutableLiveData()

        // 24 is the request code the callback uses to identify this call
        restApi.getLinkedinAccessToken(stringifyArgs)
            .enqueue(CallbackHandler(24, queryParams, this))
        return liveData as MutableLiveData<NetworkResponse<*>>
    }

    companion object {
        var instance: LinkedinTokenRequest? = null

    }
}
