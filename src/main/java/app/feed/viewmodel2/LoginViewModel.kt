package app.feed.viewmodel2

import androidx.lifecycle.viewModelScope
import app.api.QueryParams
import app.base2.BaseModel
import app.base2.UiState
import app.devicetoken.MobileContentViewModel
import app.errors2.CoroutineErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LoginViewModel(val loginRepository: FeedViewModelOwner = FeedViewModelOwner()
) : MobileContentViewModel() {
    /**
     * Starts idle with an empty message, before any request runs.
     */
    val loginState :MutableStateFlow<BaseModel> = MutableStateFlow(UiState(isLoading = false, message = "" ))
    /**
     * Has its own state, so a status update does not overwrite loginState.
     */
    val loginStatus: MutableStateFlow<BaseModel> = MutableStateFlow(UiState(isLoading = false, message = "" ))

    /** States of the token exchange started by [refreshToken] (StateFlowCollector variant 1 writes them to loginState). */
    val accessTokenState: Flow<BaseModel> get() = loginState

    /**
     * Created with this view model, so errors are reported back to it.
     */
    private val eventHandler = CoroutineErrorHandler(this)

    /** Exchanges the authorization code carried by [params] for the access and refresh tokens. */
    fun refreshToken(params: QueryParams) {
        viewModelScope.launch(eventHandler) {
            loadRefreshToken(this@LoginViewModel, params)
        }
    }

    /** Fetches the signed-in user's profile; its states go to [loginStatus]. */
    fun fetchBuildProfile() {
        viewModelScope.launch(eventHandler) {
            loadUserDetails(this@LoginViewModel)
        }
    }
}
