/*
 * Marks the shared RequestState as a PROFILE_FOLLOW request carrying the caller's tags and
 * publishes it on result.
 */
package profile.viewmodel

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.livedata2.UserInfoRepository
import app.network8.ProfileRequestType
import app.network8.RequestState
import java.util.WeakHashMap

class ProfileFollowViewModel(baseRepository: UserInfoRepository) :
    BaseViewModel(baseRepository) {

    val result = MutableLiveData<RequestState>()
    val request = RequestState()


    fun follow(reqTags: WeakHashMap<String, String>) {

        // No keys are added here, so the caller's map must hold the whole follow payload.
        request.requestTags = reqTags
        request.requestType = ProfileRequestType.PROFILE_FOLLOW;
        result.value = request

    }


}
