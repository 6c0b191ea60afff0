/*
 * Sends a connect-app request built from the "appName" and "state" query entries, enqueues it with
 * a CallbackHandler that holds this handler, and returns a fresh LiveData.
 */
package app.network.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.callbacks.CallbackHandler
import app.share.BaseShareHandler
import com.oblalin.aurora.sfcore.network.NetworkResponse
import java.util.WeakHashMap

class ConnectAppRequest : BaseShareHandler() {
    var liveData: MutableLiveData<NetworkResponse<*>>? = null

    override fun createRequest(stringifyArgs: String?, queryParams: WeakHashMap<String, Any>?): LiveData<NetworkResponse<*>> {
        liveData = MutableLiveData()
        // Both entries must be present and must be Strings: a null map, a missing key or another
        // type makes the cast throw before anything is enqueued.
        var appName = queryParams?.get("appName") as String
        var state = queryParams?.get("state") as String
        // 23 is the request code the callback uses to identify this call
        restApi.connectAppApi(appName,state)
                .enqueue(CallbackHandler(23, queryParams, this))
        return liveData as MutableLiveData<NetworkResponse<*>>
    }

    companion object {
        @JvmField var instance: ConnectAppRequest? = null

    }
}
