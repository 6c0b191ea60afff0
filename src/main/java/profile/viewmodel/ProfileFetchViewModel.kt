/*
 * Builds a profile fetch request for one person and publishes it on result, reusing the same
 * RequestState object on each call.
 */
package profile.viewmodel

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.livedata2.UserInfoRepository
import app.network8.ProfileRequestType
import app.network8.RequestState
import org.json.JSONObject
import java.util.WeakHashMap

class ProfileFetchViewModel(baseRepository: UserInfoRepository) :
    BaseViewModel(baseRepository) {

    val result = MutableLiveData<RequestState>()
    val request = RequestState()


    fun fetchProfile(peopleidUser: String) {

        var peopleid: String? = "$peopleidUser"
        // quoted and escaped as a JSON string literal
        peopleid = JSONObject.quote(peopleid)
        // For example, id 42 gives {"peopleId":"42","includeCustomFields":true}.
        val userInfoJson = "{\"peopleId\":$peopleid,\"includeCustomFields\":true}"

        var reqTags = WeakHashMap<String, String>()
        reqTags.put("userInfoJson", userInfoJson)

        // This tag stores the quoted value, e.g. "42" with its quotation marks, not the raw id.
        reqTags.put("peopleId", peopleid)
        request.requestTags = reqTags
        request.requestType = ProfileRequestType.PROFILE_FETCH;

        result.value = request

    }


}
