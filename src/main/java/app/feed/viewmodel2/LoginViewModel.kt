package app.feed.viewmodel2

import app.base2.UiState
import app.devicetoken.MobileContentViewModel
import app.errors2.CoroutineErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow

class LoginViewModel(val loginRepository: FeedViewModelOwner = FeedViewModelOwner()
) : MobileContentViewModel() {
    /**
     * Starts idle with an empty message, before any request runs.
     */
    val loginState :MutableStateFlow<UiState> = MutableStateFlow(UiState(isLoading = false, message = "" ))
    /**
     * Has its own state, so a status update does not overwrite loginState.
     */
    val loginStatus: MutableStateFlow<UiState> = MutableStateFlow(UiState(isLoading = false, message = "" ))

    /**
     * Created with this view model, so errors are reported back to it.
     */
    private val eventHandler = CoroutineErrorHandler(this)
}
