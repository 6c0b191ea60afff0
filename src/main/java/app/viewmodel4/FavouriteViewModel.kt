/*
 * Sends params as a favourite update through apiService, enqueued with ApiCallback2 and this task,
 * and returns a freshly created LiveData.
 */
package app.viewmodel4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ApiTask
import okhttp3.MultipartBody
import app.sync2.ApiCallback2
import java.util.WeakHashMap

class FavouriteViewModel : ApiTask() {

    var liveData: MutableLiveData<Any?>? = null

    override fun runRequest(
        key: String?,
        params: WeakHashMap<*, *>?, body: MultipartBody.Part?
    ): LiveData<*> {
        liveData = MutableLiveData<Any?>()

        apiService.updateFavrioute(params as Map<String, Any?>?)
            .enqueue(ApiCallback2(params, this, 15))

        return liveData!!
    }

    companion object {
        var instance: FavouriteViewModel? = null
    }
}
