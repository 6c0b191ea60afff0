package stateholder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import uistate.UiState

/** A view model holding the state of its screen's one request. */
open class StateHolderViewModel : ViewModel() {

    val state: MutableLiveData<UiState> = MutableLiveData()
}
