package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.base.ApiTask
import app.network8.RequestState
import app.viewmodel4.AboutMeViewModel

/**
 * The AboutMeViewModel argument is passed to BaseViewModel and also kept as an ApiTask, so both
 * refer to the same object.
 */
class StatusViewModel(baseRepository: AboutMeViewModel) : BaseViewModel(baseRepository) {

    val repository: ApiTask = baseRepository
    val mutableLiveData = MutableLiveData<Any>()
    private val requestState = RequestState()

    /**
     * The about-me update request the screen fills and publishes on [mutableLiveData], which the
     * screen maps to the repository call (DispatchingCallback kind 14).
     */
    val aboutRequest: RequestState get() = requestState
}
