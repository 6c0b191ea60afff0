package app.livedata2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.d0_2
import androidx.lifecycle.h0_2
import app.base.ApiTask
import app.sync2.ApiCallback2
import com.oblalin.aurora.sfcore.network.NetworkResponse
import okhttp3.MultipartBody
import java.util.WeakHashMap

class UserAllContentsRepository : ApiTask() {

    var liveData: h0_2<NetworkResponse<*>>? = null

    /**
     * map must be non-null or the !! throws before any request is made; "allContentJson" may be
     * absent, which sends null.
     */
    override fun runRequest(apiId: String?, map: WeakHashMap<*, *>?, bodyType: MultipartBody.Part?): d0_2<NetworkResponse<*>> {
        liveData = h0_2()
        // 18 selects the all-contents handling of the shared callback
        apiService.getUserAllContentsListApi(map!!["allContentJson"] as String?).enqueue(ApiCallback2(map, this, 18))
        // Returns this call's fresh instance; a later call replaces liveData, so older observers
        // keep the earlier object.
        return liveData as h0_2<NetworkResponse<*>>
    }

    companion object {
        @JvmField var instance: UserAllContentsRepository? = null

    }
}
