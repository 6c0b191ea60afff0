/*
 * Sends a follow or unfollow request built from params, enqueues it with ApiCallback2 and this
 * task, and returns a new LiveData for each call.
 */
package app.viewmodel4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ApiTask
import okhttp3.MultipartBody
import app.sync2.ApiCallback2
import util.AppUtils
import java.util.WeakHashMap

class FollowViewModel : ApiTask() {

    var liveData: MutableLiveData<Any?>? = null

    override fun runRequest(
        key: String?,
        params: WeakHashMap<*, *>?, body: MultipartBody.Part?
    ): LiveData<*> {
        liveData = MutableLiveData<Any?>()
        // The same params are sent twice, as a map and as the string AppUtils.mapToJsonString
        // makes from them.
        apiService.followUnFollowData(params as Map<String, Any?>?, AppUtils.mapToJsonString(params))
            .enqueue(ApiCallback2(params, this, 16))
        return liveData!!
    }

    companion object {
        var instance: FollowViewModel? = null
    }
}
