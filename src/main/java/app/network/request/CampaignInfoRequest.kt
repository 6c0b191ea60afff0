/*
 * Requests info for one campaign, taking its id from the "campaignId" entry of queryParams, and
 * enqueues the call with a CallbackHandler that holds this handler. A null map or a missing key
 * becomes the text "null" through toString, and that text is then sent as the id.
 */
package app.network.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.callbacks.CallbackHandler
import app.share.BaseShareHandler
import com.oblalin.aurora.sfcore.network.NetworkResponse
import java.util.WeakHashMap

class CampaignInfoRequest : BaseShareHandler() {
    var liveData: MutableLiveData<NetworkResponse<*>>? = null
    override fun createRequest(
        stringifyArgs: String?,
        queryParams: WeakHashMap<String, Any>?
    ): LiveData<NetworkResponse<*>> {
        liveData = MutableLiveData()

        // 26 is the request code the callback uses to identify this call
        restApi.getSingleCampaignInfo(queryParams?.get("campaignId").toString())
            .enqueue(CallbackHandler(26,queryParams, this))

        return liveData as MutableLiveData<NetworkResponse<*>>

    }

    companion object {
        var instance: CampaignInfoRequest? = null
    }
}
