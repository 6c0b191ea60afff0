/*
 * Fetches all of a user's contents using the JSON string stored under "allContentJson" and returns
 * a new LiveData at once. ApiCallback2 receives the map and this repository.
 */
package app.livedata2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ApiTask
import app.sync2.ApiCallback2
import com.oblalin.aurora.sfcore.network.NetworkResponse
import okhttp3.MultipartBody
import java.util.WeakHashMap

class UserAllContentsRepository : ApiTask() {

    var liveData: MutableLiveData<NetworkResponse<*>>? = null

    override fun runRequest(apiId: String?, map: WeakHashMap<*, *>?, bodyType: MultipartBody.Part?): LiveData<NetworkResponse<*>> {
        liveData = MutableLiveData()
        // 18 selects the all-contents handling of the shared callback
        apiService.getUserAllContentsListApi(map!!["allContentJson"] as String?).enqueue(ApiCallback2(map, this, 18))
        return liveData as MutableLiveData<NetworkResponse<*>>
    }

    companion object {
        @JvmField var instance: UserAllContentsRepository? = null

    }
}
