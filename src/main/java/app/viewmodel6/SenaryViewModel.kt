/*
 * Wraps the access-token repository in BaseViewModel and exposes a RequestState LiveData and one
 * request object, both unused here.
 */
package app.viewmodel6

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.livedata.TwitterAccessTokenRepository
import app.network8.RequestState

class SenaryViewModel(baseRepository: TwitterAccessTokenRepository) : BaseViewModel(baseRepository) {

    val liveData = MutableLiveData<RequestState>()
    val request : RequestState = RequestState()
}
