/*
 * Starts an asynchronous LinkedIn access-token request for tokenId and returns a new LiveData for
 * its result, passing this task to ApiCallback2 with mode 26.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ApiTask
import app.sync2.ApiCallback2
import com.oblalin.aurora.sfcore.network.NetworkResponse
import java.util.WeakHashMap
import okhttp3.MultipartBody

class LinkedinTokenLiveData : ApiTask() {

  var liveData: MutableLiveData<NetworkResponse<*>>? = null

  override fun runRequest(tokenId: String, headerMap: WeakHashMap<*, *>, requestBody: MultipartBody.Part?): LiveData<NetworkResponse<*>> {
    // Each call replaces the field, so only the latest request's LiveData is held here.
    liveData = MutableLiveData()
    apiService.getLinkedinAccessToken(tokenId).enqueue(ApiCallback2(headerMap, this, 26))

    return liveData as MutableLiveData<NetworkResponse<*>>
  }

  companion object {
    /**
     * The shared instance; the view model factory creates it on first use and assigns it here.
     */
    @JvmField var instance: LinkedinTokenLiveData? = null
  }
}
