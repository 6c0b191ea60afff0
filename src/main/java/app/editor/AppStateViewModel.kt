/*
 * Builds an app-state request for the ConnectAppRequest repository: postAppState writes appName
 * and the state as text into the shared RequestCache and posts it on liveData.
 */
package app.editor

import androidx.lifecycle.MutableLiveData

import app.feed.viewmodel.BaseViewModel
import app.network6.RequestCache
import app.network.request.ConnectAppRequest

import java.util.WeakHashMap

class AppStateViewModel(baseRepository: ConnectAppRequest) : BaseViewModel(baseRepository) {
    val liveData = MutableLiveData<RequestCache>()
    val requestParams = RequestCache()

    fun postAppState(state: Long, appName: String) {
        val map = WeakHashMap<String, String>()
        map["appName"] = appName
        map["state"] = state.toString()
        // Each call clears the tag, swaps in fresh entries and posts the same object.
        requestParams.tag = null
        requestParams.entries = map
        liveData.postValue(requestParams)
    }
}
