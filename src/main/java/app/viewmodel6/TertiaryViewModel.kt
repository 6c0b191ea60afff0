package app.viewmodel6

import androidx.lifecycle.h0_2
import app.feed.viewmodel.BaseViewModel
import app.livedata.SaveConnectedAppLiveData
import app.network8.RequestState

class TertiaryViewModel (baseRepository: SaveConnectedAppLiveData) : BaseViewModel(baseRepository)  {
    val liveData = h0_2<RequestState>()
    val request: RequestState = RequestState()
}
