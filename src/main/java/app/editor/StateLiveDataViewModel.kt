/*
 * Binds a CampaignInfoRequest repository to BaseViewModel and exposes a RequestCache liveData plus
 * a RequestCache for request parameters.
 */
package app.editor

import androidx.lifecycle.MutableLiveData

import app.feed.viewmodel.BaseViewModel
import app.network6.RequestCache
import app.network.request.CampaignInfoRequest

class StateLiveDataViewModel(baseRepository: CampaignInfoRequest) : BaseViewModel(baseRepository){
    val liveData = MutableLiveData<RequestCache>()
    val requestParams = RequestCache()
}
