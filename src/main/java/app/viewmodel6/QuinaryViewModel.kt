/*
 * Passes the campaign-data repository to BaseViewModel and holds a RequestState LiveData with one
 * request object, unused here.
 */
package app.viewmodel6

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.livedata.CampaignDataLiveData
import app.network8.RequestState

class QuinaryViewModel (baseRepository: CampaignDataLiveData) : BaseViewModel(baseRepository) {

    val liveData = MutableLiveData<RequestState>()
    val request : RequestState = RequestState()
}
