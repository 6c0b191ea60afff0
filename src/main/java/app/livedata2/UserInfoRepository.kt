/*
 * Fetches user info with the JSON string under "userInfoJson" and returns a fresh
 * QueuedMutableLiveData. HomeResponseCallback, given this repository as its owner, posts to the
 * same resultLiveData field.
 */
package app.livedata2

import androidx.lifecycle.LiveData
import app.base.ApiTask
import app.sync2.ApiCallback
import com.oblalin.aurora.sfcore.network.NetworkResponse
import okhttp3.MultipartBody
import utils.QueuedMutableLiveData
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref

class UserInfoRepository : ApiTask() {

    var resultLiveData: QueuedMutableLiveData<NetworkResponse<*>>? = null

    override fun runRequest(
        apiId: String?,
        map: WeakHashMap<*, *>?,
        bodyType: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {
        resultLiveData = QueuedMutableLiveData()
        // The callback receives this new empty map and the shared ref, not the caller's map.
        val newMap = WeakHashMap<String, Any?>()
        // holder shared with the callback
        val ref = Ref.ObjectRef<Any?>()

        // A null map or an absent key gives null through the safe call, and a non-String value
        // throws ClassCastException.
        val homeApiModel = map?.get("userInfoJson") as String?
        val apiService1 = apiService
        apiService1.getUserInfoNewApi(homeApiModel).enqueue(
            ApiCallback(ref, newMap, this)
        )

        return resultLiveData as QueuedMutableLiveData<NetworkResponse<*>>
    }

    companion object {
        @JvmField var instance: UserInfoRepository? = null

    }
}
