/*
 * Fetches blog profile data by key through apiService, enqueues it with ApiCallback2 and this
 * task, and returns a new LiveData for every call.
 */
package app.viewmodel4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ApiTask
import okhttp3.MultipartBody
import app.sync2.ApiCallback2
import java.util.WeakHashMap

class BlogsProfileViewModel : ApiTask() {

    var liveData: MutableLiveData<Any?>? = null

    override fun runRequest(
        key: String?,
        params: WeakHashMap<*, *>?, body: MultipartBody.Part?
    ): LiveData<*> {
        liveData = MutableLiveData<Any?>()

        // Only key shapes the request, params reach just the callback, and body is ignored.
        apiService.getBlogs_Profile(key)
            .enqueue(ApiCallback2(params, this, 14))
        return liveData!!
    }


    companion object {
        @JvmField var instance: BlogsProfileViewModel? = null
    }
}
