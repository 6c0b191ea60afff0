/*
 * Starts the alert request and returns a new MutableLiveData for it. Each createRequest call
 * replaces alertLiveData, and the enqueued CallbackHandler is given the headers and this handler.
 * instance is a nullable static field that stays null until assigned.
 */
package app.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.callbacks.CallbackHandler
import com.oblalin.aurora.sfcore.network.NetworkResponse
import java.util.WeakHashMap

class AlertLiveDataSource : BaseShareHandler() {
    var alertLiveData: MutableLiveData<NetworkResponse<*>>? = null
    override fun createRequest(
        key: String?,
        headers: WeakHashMap<String, Any>?
    ): LiveData<NetworkResponse<*>> {
            alertLiveData = MutableLiveData()
            restApi.alertData().enqueue(CallbackHandler(4, headers, this))
            return alertLiveData as MutableLiveData<NetworkResponse<*>>
    }

    companion object {
        @JvmField
        var instance: AlertLiveDataSource? = null
    }
}
