/*
 * Fetches org chart data for a group through Retrofit. Each runRequest replaces the LiveData
 * field, cancels the previous call once it has been executed, then enqueues a new call whose
 * results go to ApiCallback.
 */
package app.orgchart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ApiTask
import app.sync2.ApiCallback
import com.oblalin.aurora.sfcore.network.HttpResponseInterface
import com.oblalin.aurora.sfcore.network.NetworkResponse
import okhttp3.MultipartBody
import retrofit2.Call
import java.util.WeakHashMap

class OrgChartViewModel : ApiTask() {

    /**
     * Holds the latest call; it is replaced on every request.
     */
    var orgChartCall: Call<Any>? = null

    companion object {
        /**
         * Static field that this class never assigns.
         */
        @JvmField
        var instance: OrgChartViewModel? = null
    }

    /**
     * Recreated per request, so this field refers only to the newest request's LiveData.
     */
    var orgChartLiveData: MutableLiveData<NetworkResponse<HttpResponseInterface<*>>>? = null

    override fun runRequest(
        groupId: String?,
        map: WeakHashMap<*, *>?,
        flowSource: MultipartBody.Part?
    ): LiveData<NetworkResponse<HttpResponseInterface<*>>> {
        orgChartLiveData = MutableLiveData()
        if (orgChartCall?.isExecuted == true) {
            orgChartCall?.cancel()
        }
        // A groupId that is not valid JSON makes parseString throw before any call is enqueued.
        orgChartCall = apiService.getOrgChartData(com.google.gson.JsonParser.parseString(groupId)) // the request is JSON text, sent as its object
        orgChartCall?.enqueue(ApiCallback(this, map, 22))
        return orgChartLiveData as MutableLiveData<NetworkResponse<HttpResponseInterface<*>>>
    }

}
