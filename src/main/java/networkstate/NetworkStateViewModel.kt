package networkstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.oblalin.aurora.commons.model.Resource

/** Holds the latest result state of a screen's request for the screen to render. */
class NetworkStateViewModel : ViewModel() {
    val state = MutableLiveData<Resource<*>>()
}
