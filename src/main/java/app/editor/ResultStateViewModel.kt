package app.editor

import androidx.lifecycle.h0_2

import app.feed.viewmodel.BaseViewModel
import app.network6.RequestCache
import app.network.request.CampaignDataRequest

/**
 * Holds live data plus one reusable RequestCache; callers fill that cache before posting.
 */
class ResultStateViewModel(baseRepository: CampaignDataRequest) : BaseViewModel(baseRepository){
    val liveData = h0_2<RequestCache>()
    val requestParams = RequestCache()
}
