package app.editor

import androidx.lifecycle.MutableLiveData

import app.feed.viewmodel.BaseViewModel
import app.network6.RequestCache
import app.network.request.CampaignDataRequest

/**
 * Holds live data plus one reusable RequestCache; callers fill that cache before posting.
 */
class ResultStateViewModel(baseRepository: CampaignDataRequest) : BaseViewModel(baseRepository){
    val liveData = MutableLiveData<RequestCache>()
    val requestParams = RequestCache()

    /**
     * Asks for one page of campaigns: [size] items sorted by [sortBy] from [nextPageToken] on. The
     * shared RequestCache is refilled and posted, so each call replaces the previous request.
     */
    fun getCampaigns(size: Int, sortBy: String, nextPageToken: Int) {
        val entries = java.util.WeakHashMap<String, Any>()
        entries["size"] = size
        entries["nextPageToken"] = nextPageToken.toString()
        entries["sortBy"] = sortBy
        requestParams.tag = null
        requestParams.entries = entries
        liveData.postValue(requestParams)
    }
}
