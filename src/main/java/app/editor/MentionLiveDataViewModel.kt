/*
 * Binds a SaveConnectedAppTokenRequest repository to BaseViewModel and exposes a liveData that
 * carries RequestCache values.
 */
package app.editor

import androidx.lifecycle.MutableLiveData

import app.feed.viewmodel.BaseViewModel
import app.network6.RequestCache
import app.network.request.SaveConnectedAppTokenRequest

class MentionLiveDataViewModel(baseRepository: SaveConnectedAppTokenRequest) : BaseViewModel(baseRepository){
    val liveData = MutableLiveData<RequestCache>()
}
