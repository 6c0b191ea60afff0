/*
 * Runs the people-tab filter request. Each run makes a new result LiveData and returns it, picks
 * the filter-data call or, for the "getFieldValues" action, the custom-filter call, and enqueues
 * it with a callback chosen by App.version that receives this task.
 */
package people

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ApiTask
import app.sync2.ApiCallback2
import com.oblalin.aurora.sfcore.network.NetworkResponse
import okhttp3.MultipartBody
import java.util.WeakHashMap

class PeopleFilterRequest : ApiTask() {
    var resultLiveData: MutableLiveData<NetworkResponse<*>>? = null
    companion object {
        @JvmField
        var instance: PeopleFilterRequest? = null
    }
    override fun runRequest(cacheKey: String?, params: WeakHashMap<*, *>?, contentFlowSource: MultipartBody.Part?): LiveData<*> {
        resultLiveData = MutableLiveData()
        var response = apiService.getPeopleTabFilterData(params,cacheKey)
        // Throws if params is null or has no "action"; the call made just above is replaced here
        // and never enqueued.
        if(params?.get("action")!! == "getFieldValues"){
            response = apiService.getPeopleTabCustomFilterData(params,cacheKey)
        }
        // 11 marks this request in ApiCallback2; the zeus people tab reads its answer as a ResponseHolder (CallbackHandler kind 7), as its list's.
        response.enqueue(if (com.oblalin.aurora.application.App.version == 2) app.network.callbacks.CallbackHandler(7, params, this) else ApiCallback2(params, this, 11))
        return resultLiveData!!
    }

}
