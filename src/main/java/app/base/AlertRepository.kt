/*
 * Fetches alert data asynchronously: runRequest enqueues the call and returns a new LiveData at
 * once, before any response has arrived.
 */
package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.sync2.ApiCallback2
import com.oblalin.aurora.sfcore.network.NetworkResponse
import java.util.WeakHashMap
import okhttp3.MultipartBody

class AlertRepository : ApiTask() {
    companion object {
        @JvmField var instance: AlertRepository? = null
    }
    var alertResult: MutableLiveData<NetworkResponse<*>>? = null

    override fun runRequest(tag: String?, params: WeakHashMap<*, *>?, emitter: MultipartBody.Part?) : LiveData<NetworkResponse<*>> {
        val result = MutableLiveData<NetworkResponse<*>>()
        // Kept on the repository, which is also passed to the callback. Each call replaces the
        // earlier LiveData.
        this.alertResult = result
        apiService.alertData().enqueue(ApiCallback2(params, this, 8))
        return result
    }

}
