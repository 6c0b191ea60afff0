/*
 * Starts a campaign data request on restApi and returns a new LiveData for it. The endpoint
 * depends on whether the user is an app manager, and the call is enqueued with a CallbackHandler
 * that holds the query parameters and this handler.
 */
package app.network.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.AppPreferences
import app.network.callbacks.CallbackHandler
import app.share.BaseShareHandler
import com.oblalin.aurora.sfcore.network.NetworkResponse
import java.util.WeakHashMap

class CampaignDataRequest : BaseShareHandler() {
    var liveData: MutableLiveData<NetworkResponse<*>>? = null

    override fun createRequest(stringifyArgs: String?, queryParams: WeakHashMap<String, Any>?): LiveData<NetworkResponse<*>> {
        liveData = MutableLiveData()
        // App managers get getCampaignData and everyone else gets getCampaignDataSelf, both called
        // with the same query map.
        var request = if(AppPreferences.isAppManager()){
            restApi.getCampaignData(queryParams)
        }else{
            restApi.getCampaignDataSelf(queryParams)
        }
        // 27 is the request code the callback uses to identify this call
        request.enqueue(CallbackHandler(27, queryParams, this))
        return liveData as MutableLiveData<NetworkResponse<*>>
    }

    companion object {
        @JvmField var instance: CampaignDataRequest? = null

    }
}
