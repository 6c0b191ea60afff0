/*
 * Starts the endorse like/unlike request asynchronously and returns a new LiveData at once, before
 * any reply arrives. ApiCallback2 receives the input map and this repository.
 */
package app.livedata2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ApiTask
import app.sync2.ApiCallback2
import com.oblalin.aurora.sfcore.network.NetworkResponse
import okhttp3.MultipartBody
import java.util.WeakHashMap

class EndorseLikeUnlikeRepository : ApiTask() {

    var liveData: MutableLiveData<NetworkResponse<*>>? = null

    override fun runRequest(apiId: String?, map: WeakHashMap<*, *>?, bodyType: MultipartBody.Part?): LiveData<NetworkResponse<*>> {
        // Replaced on each call, so a caller still holding an earlier LiveData no longer shares it
        // with this repository.
        liveData = MutableLiveData()
        // 17 selects the like/unlike handling of the shared callback
        apiService.endorseLikeUnlike(apiId, map as Map<String, Any?>?).enqueue(ApiCallback2(map, this, 17))
        return liveData as MutableLiveData<NetworkResponse<*>>
    }

    companion object {
        @JvmField var instance: EndorseLikeUnlikeRepository? = null

    }
}
