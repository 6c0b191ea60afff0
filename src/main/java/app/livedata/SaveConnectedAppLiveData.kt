/*
 * Sends a connected-app token save request with the given data string and returns a new LiveData
 * for the result, passing this task to ApiCallback2 with mode 27.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ApiTask
import app.sync2.ApiCallback2
import com.oblalin.aurora.sfcore.network.NetworkResponse
import java.util.WeakHashMap
import okhttp3.MultipartBody

class SaveConnectedAppLiveData : ApiTask() {

  var liveData: MutableLiveData<NetworkResponse<*>>? = null

  override fun runRequest(data: String, headerMap: WeakHashMap<*, *>, requestBody: MultipartBody.Part?): LiveData<NetworkResponse<*>> {
    liveData = MutableLiveData()
    // liveData is assigned just before this call, so the field already refers to the returned
    // object when the request is enqueued.
    apiService.saveConnectedAppToken(data).enqueue(ApiCallback2(headerMap, this, 27))

    return liveData as MutableLiveData<NetworkResponse<*>>
  }

  companion object {
    /**
     * The shared instance; the view model factory creates it on first use and assigns it here.
     */
    @JvmField var instance: SaveConnectedAppLiveData? = null
  }
}
