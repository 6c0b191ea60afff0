/*
 * Posts a poll vote. runRequest puts the request text in a map under "data", enqueues the API call
 * with a callback built from this view model, and returns that call's LiveData at once.
 */
package app.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ApiTask
import com.google.android.gms.internal.measurement.i3_2
import com.oblalin.aurora.sfcore.network.NetworkResponse
import okhttp3.MultipartBody
import java.util.WeakHashMap

class PollVoteViewModel : ApiTask() {

    companion object {
        private var instance: PollVoteViewModel? = null
    }

    private var pollResultData: MutableLiveData<Any>? = null


    override fun runRequest(
        request: String?,
        data: WeakHashMap<*, *>?,
        encryptedData: MultipartBody.Part?
    ): LiveData<NetworkResponse<*>> {
        // Replaced on every call, so the returned object belongs only to this request.
        pollResultData = MutableLiveData()
        val requestMap = HashMap<String, String>().apply {
            // request.toString() turns a null request into the text "null" rather than failing.
            this["data"] = request.toString()
        }
        apiService.postVoteOnPoll(requestMap).enqueue(
            i3_2(
                this,
                9
            )
        )
        return pollResultData as LiveData<NetworkResponse<*>>
    }
}
