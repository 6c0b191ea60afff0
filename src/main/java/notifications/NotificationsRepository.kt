package notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ApiTask
import app.sync2.ApiCallback2
import com.oblalin.aurora.sfcore.network.NetworkResponse
import okhttp3.MultipartBody.Part as y_2
import org.json.JSONObject
import java.util.WeakHashMap

/** Loads a page of the notification list; the result arrives on the [liveData] of that request. */
class NotificationsRepository : ApiTask() {

    var liveData: MutableLiveData<NetworkResponse<*>>? = null

    /** [params] are sent as the JSON request and come back with the result as its headers. */
    override fun runRequest(apiId: String?, params: WeakHashMap<*, *>?, bodyType: y_2?): LiveData<*> {
        val result = MutableLiveData<NetworkResponse<*>>()
        liveData = result
        apiService.getNotificationListRx(JSONObject((params ?: WeakHashMap<String, Any>()) as Map<*, *>).toString())
            .enqueue(ApiCallback2(this, params, 22))
        return result
    }
}
