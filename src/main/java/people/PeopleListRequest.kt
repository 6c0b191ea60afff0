/*
 * Runs the people-tab list request; the service call gets only cacheKey, and params go to the
 * callback alone. Each run makes a new result LiveData, enqueues the call with a kind 7 handler
 * when App.version is 2 and ApiCallback2 with 12 otherwise, and returns that LiveData.
 */
package people

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ApiTask
import app.sync2.ApiCallback2
import com.oblalin.aurora.sfcore.network.NetworkResponse
import okhttp3.MultipartBody
import java.util.WeakHashMap

class PeopleListRequest : ApiTask() {
    var resultLiveData: MutableLiveData<NetworkResponse<*>>? = null
    companion object {
        @JvmField
        var instance: PeopleListRequest? = null
    }
    override fun runRequest(cacheKey: String?, params: WeakHashMap<*, *>?, contentFlowSource: MultipartBody.Part?): LiveData<*> {
        resultLiveData = MutableLiveData()
        val response = apiService.getPeopleTabList(cacheKey)
        // The zeus people tab reads its answer as a ResponseHolder (CallbackHandler kind 7), the sfcore one as a ResponseWrapper.
        response.enqueue(if (com.oblalin.aurora.application.App.version == 2) app.network.callbacks.CallbackHandler(7, params, this) else ApiCallback2(params, this, 12))
        return resultLiveData!!
    }
}
