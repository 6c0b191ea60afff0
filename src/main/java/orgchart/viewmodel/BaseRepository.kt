/*
 * Sends one org chart query at a time: each createRequest replaces result with a new LiveData,
 * cancels the previous call if it was already executed or enqueued, and enqueues a new call whose
 * CallbackHandler gets code 20, this repository and the map.
 */
package orgchart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.WeakHashMap

import app.share.BaseShareHandler

import app.api.QueryParams

import app.network.callbacks.CallbackHandler

import retrofit2.Call

class BaseRepository : BaseShareHandler() {
    override fun createRequest(key: String?, map: WeakHashMap<String, Any>?): LiveData<*> {
        result = MutableLiveData<Any?>()
        if(call?.isExecuted == true){
            call?.cancel()
        }
        val reqBody= QueryParams()
        // map must hold peopleId as a String and includeChild, includeParent and
        // includeGrandParent as Booleans; a missing key throws at the cast.
        reqBody.peopleId= map!!["peopleId"] as String
        reqBody.includeChildren= map["includeChild"] as Boolean
        reqBody.includeParent=map["includeParent"] as Boolean
        reqBody.includeGrandparent=map["includeGrandParent"] as Boolean
        call = restApi.getOrgChartData(reqBody)
        (call as Call<Any>?)?.enqueue(CallbackHandler(20,this,map))
        return result as MutableLiveData<*>
    }
    var result: MutableLiveData<*>?=null
    var call: Call<*>?=null
    companion object{
        var instance:BaseRepository?=null
    }
}
