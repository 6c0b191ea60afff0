package app.viewmodel4

import androidx.lifecycle.d0_2
import androidx.lifecycle.h0_2
import app.base.ApiTask
import okhttp3.MultipartBody
import app.sync2.ApiCallback2
import java.util.WeakHashMap

class FavouriteViewModel : ApiTask() {

    var liveData: h0_2<Any?>? = null

    override fun runRequest(
        key: String?,
        params: WeakHashMap<*, *>?, body: MultipartBody.Part?
    ): d0_2<*> {
        // New instance per request, so results of overlapping calls land in separate LiveData
        // objects.
        liveData = h0_2<Any?>()

        // Enqueued asynchronously; the returned LiveData starts empty and ApiCallback2 with tag 15
        // handles the reply.
        apiService.updateFavrioute(params as Map<String, Any?>?)
            .enqueue(ApiCallback2(params, this, 15))

        return liveData!!
    }

    companion object {
        var instance: FavouriteViewModel? = null
    }
}
