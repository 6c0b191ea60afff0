/*
 * Hands the token repository to BaseViewModel and keeps a RequestState LiveData and a shared
 * request object, neither used here.
 */
package app.viewmodel6

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.livedata.LinkedinTokenLiveData
import app.network8.RequestState

class SecondaryViewModel(
    baseRepository: LinkedinTokenLiveData
) : BaseViewModel(baseRepository) {
    val liveData = MutableLiveData<RequestState>()
    val request = RequestState()
}
