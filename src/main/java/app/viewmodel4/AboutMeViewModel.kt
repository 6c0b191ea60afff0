/*
 * Sends an about-me update built from params through apiService, hands the call to ApiCallback2
 * together with the params and this task, and returns a LiveData created for that call.
 */
package app.viewmodel4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ApiTask
import okhttp3.MultipartBody
import app.sync2.ApiCallback2
import java.util.WeakHashMap

class AboutMeViewModel : ApiTask() {


    var liveData: MutableLiveData<Any?>? = null

    override fun runRequest(
        key: String?,
        params: WeakHashMap<*, *>?, body: MultipartBody.Part?
    ): LiveData<*> {
        // Each call puts a new LiveData in the field, so the field only ever points at the latest
        // request's object.
        liveData = MutableLiveData<Any?>()

        apiService.updateAboutMe(params as Map<String, Any?>?)
            .enqueue(ApiCallback2(params, this, 13))
        return liveData!!
    }


    companion object {
        @JvmField var instance: AboutMeViewModel? = null
    }
}
