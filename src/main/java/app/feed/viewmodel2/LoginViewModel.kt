package app.feed.viewmodel2

import androidx.lifecycle.viewModelScope
import app.api.QueryParams
import app.base2.BaseModel
import app.base2.ErrorResult
import app.base2.SuccessResult
import app.base2.UiState
import app.data2.SettingsStore
import retrofit2.Response
import app.devicetoken.MobileContentViewModel
import app.errors2.CoroutineErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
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

    /** States of the app settings fetched by [fetchStatus] once the profile is loaded. */
    val appSettingsState: MutableStateFlow<BaseModel> = MutableStateFlow(UiState(isLoading = false, message = ""))

    /**
     * Where the login stands: a request under way, the authorization code exchanged for the tokens,
     * or a failed exchange.
     */
    val allState: Flow<LoginState> = loginState.mapNotNull {
        when (it) {
            is SuccessResult<*> -> LoginState.ExtractCode
            is ErrorResult -> LoginState.Failed
            is UiState -> if (it.isLoading) LoginState.Loading else null
            else -> null
        }
    }

    /**
     * Failures of the login requests the screen reports, each once: the login collectors hand a
     * failed request to the screen, which posts it here.
     */
    val status: MutableSharedFlow<LoginStatus> = MutableSharedFlow(extraBufferCapacity = 1)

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

    /** Fetches the app settings (branding and features) applied at login; its states go to [appSettingsState]. */
    suspend fun fetchStatus() {
        flow<BaseModel> {
            try {
                emit(loginRepository.handleResponse(loginRepository.service.getOrganisationInfo()))
            } catch (e: Exception) {
                emit(ErrorResult(null, e.message, loginRepository.mapError(e)))
            }
        }.collect { appSettingsState.value = it }
    }

    /**
     * Posts the native-login log [request] to [url]; once the server accepts it the first-login log
     * is marked as sent, so it goes out only once per install. Null values are sent as empty text.
     */
    fun pushLogs(url: String, request: HashMap<String, Any?>) {
        viewModelScope.launch(eventHandler) {
            flow<Any?> {
                appInstallLog(loginRepository, url, request.mapValues { it.value?.toString().orEmpty() })
            }.collect { reply ->
                if ((reply as Response<*>?)?.isSuccessful == true) {
                    SettingsStore.getPrefsInstance().setFirstLoginLog(true)
                }
            }
        }
    }

    /** The steps of the login the screen follows. */
    sealed class LoginState {
        object Loading : LoginState()
        /** The authorization code was exchanged for the tokens. */
        object ExtractCode : LoginState()
        object Failed : LoginState()
    }

    /** A failed login request, with its error code and message. */
    sealed class LoginStatus {
        class LoginError(val errorCode: Int?, val errorMsg: String?) : LoginStatus()
        class ProfileInfoApiError(val errorCode: Int?, val errorMsg: String?) : LoginStatus()
    }
    /** Codes the login replies carry ("114": the verification code entered was wrong). */
    val responseCode: MutableSharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 1)

    /** Replies of the login requests; a false status carries the reason of the failure. */
    val loginResponse: MutableSharedFlow<LoginResponse> = MutableSharedFlow(extraBufferCapacity = 1)

    /** One login reply: whether it succeeded and, if not, why. */
    class LoginResponse(val status: Boolean, val reason: String?)
}
