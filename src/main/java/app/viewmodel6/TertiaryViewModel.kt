/*
 * Supplies the saving repository to BaseViewModel and holds a RequestState LiveData and one
 * request object, unused in this class.
 */
package app.viewmodel6

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.livedata.SaveConnectedAppLiveData
import app.network8.RequestState

class TertiaryViewModel (baseRepository: SaveConnectedAppLiveData) : BaseViewModel(baseRepository)  {
    val liveData = MutableLiveData<RequestState>()
    val request: RequestState = RequestState()
}
