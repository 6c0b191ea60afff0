/*
 * Gives BaseViewModel its campaign repository and exposes a RequestState LiveData plus one
 * reusable request, posted nowhere here.
 */
package app.viewmodel6

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.livedata.SingleCampaignLiveData
import app.network8.RequestState

class QuaternaryViewModel (baseRepository: SingleCampaignLiveData) : BaseViewModel(baseRepository) {

    val liveData = MutableLiveData<RequestState>()
    val request : RequestState = RequestState()
}
