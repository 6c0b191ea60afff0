package app.errors2

import app.settings.ServerAddress
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.model4.OrgInfoDetail
import app.config.AppConfigStore
import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.LoadingState
import app.core.base.NoDataState
import app.core.base.SuccessState
import app.core.state.AppPreferences
import app.data.MobileContentModel
import app.data2.SettingsStore
import android.os.Build
import extensions.buildTokenString
import kotlinx.coroutines.flow.flow
import app.state.getStateFlow
import base.AppContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oblalin.aurora.commons.model.auth.AuthorizationResponse
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import locale.LocaleUtils
import retrofit2.Response
import retrofit2.a_2
import verifyemail.VerifyEmailResult

class LoginViewModel(val loginRepository: BaseRepository = BaseRepository()) : MobileContentModel() {

    /**
     * Starts as a not-loading state so nothing shows progress before a login fetch.
     */
    val loginState = getStateFlow<AbstractRecord?>(LoadingState(false,""))
    val actionHandler = CoroutineErrorHandler(this)
    val verifyState: MutableStateFlow<AbstractRecord?> = getStateFlow(NoDataState())
    /**
     * Seeded with an empty response so readers get a non-null value before any error.
     */
    val baseResponse: MutableLiveData<BaseResponse<*>?> = MutableLiveData(BaseResponse<Any?>())

    /** State of the org info request made by [getOrgInfo]. */
    val orgFlow: MutableStateFlow<AbstractRecord?> = getStateFlow(NoDataState())

    /** Tokens of each successful token request; failures stay on [loginState]. */
    val tokenResponse: Flow<AuthorizationResponse> =
        loginState.filterIsInstance<SuccessState>().mapNotNull { it.data as AuthorizationResponse? }

    /**
     * Each successful domain verification, read as the org login settings it carries; failures stay
     * on [verifyState] and their text on [baseResponse].
     */
    val verifyEmailResponse: Flow<BaseResponse<VerifyEmailResult>> =
        verifyState.filterIsInstance<SuccessState>().mapNotNull { toVerifyEmailResponse(it.data as BaseResponse<*>?) }

    /**
     * The verify states with each success carrying the reply read as [VerifyEmailResult], the form
     * the login screen's verify collector saves.
     */
    val loginEvents: Flow<AbstractRecord?> = verifyState.map { state ->
        if (state is SuccessState) SuccessState(toVerifyEmailResponse(state.data as BaseResponse<*>?), state.message)
        else state
    }

    /** Each successful org info reply of [getOrgInfo]. */
    @Suppress("UNCHECKED_CAST")
    val orgInfoResponse: Flow<BaseResponse<OrgInfoDetail>> =
        orgFlow.filterIsInstance<SuccessState>().mapNotNull { it.data as BaseResponse<OrgInfoDetail>? }

    /**
     * Verifies the email's domain; [isDev] (the demo period) sends it to the development endpoint,
     * [authKey] goes as the request's auth key.
     */
    fun callOrgVerificationApi(isDev: Boolean, email: String, authKey: String) {
        viewModelScope.launch(actionHandler) {
            DomainVerifier(this@LoginViewModel, isDev, email, authKey).verify()
        }
    }

    /** Exchanges the login code in [map] for tokens at [url]; the reply lands on [loginState]. */
    fun getRefreshToken(url: String, map: HashMap<String, String>) {
        viewModelScope.launch(actionHandler) {
            LoginSessionFetcher(this@LoginViewModel, url, HashMap<String, Any?>(map)).fetch()
        }
    }

    /** Fetches the basic org info; the reply lands on [orgFlow]. */
    suspend fun getOrgInfo() {
        orgFlow.value = LoadingState(true, "")
        orgFlow.value = try {
            val response = loginRepository.restService.downloadFileWithDynamicUrlSync(ORG_INFO_PATH)
            if (response.isSuccessful) {
                val text = response.body()?.string()
                val orgInfo: BaseResponse<OrgInfoDetail>? = if (text.isNullOrEmpty()) null
                else Gson().fromJson(text, object : TypeToken<BaseResponse<OrgInfoDetail>>() {}.type)
                loginRepository.toBaseResponseResult(Response.success(orgInfo, response.raw()))
            } else {
                loginRepository.toBaseResponseResult(response)
            }
        } catch (e: Exception) {
            ErrorState(null, e.message, loginRepository.toNetworkError(e))
        }
    }

    /** Stores the org settings and locale of the org info reply. */
    suspend fun saveOrgInfo(orgInfo: BaseResponse<OrgInfoDetail>) {
        val detail = orgInfo.result ?: return
        a_2.N(detail, AppPreferences.getInstance())
        // the org's brand colour, which the screens colour their titles with (as the start-up org info stores it)
        AppPreferences.setPrimaryColor(detail.primaryColor)
        AppPreferences.instance?.setBrandColor(detail.primaryColor)
        // the signed-in user, whom the next screen and the later starts look for
        AppPreferences.setSfUserId(detail.sfUserId)
        detail.peopleId?.let { AppConfigStore.peopleId = it }
        if (!detail.languageLocaleKey.isNullOrEmpty()) {
            LocaleUtils.saveLocale(AppContext.instance, detail.languageLocaleKey)
        }
    }

    /** Stores the org login settings of a verified domain, as the work-email lookup does. */
    fun saveVerifyEmailResult(result: VerifyEmailResult?) {
        if (result == null) return
        AppPreferences.setClientId(result.clientId)
        result.clientSecret?.let { AppConfigStore.clientSecret = it }
        AppPreferences.setOrgSfInstanceUrl(result.orgSfOauthUrl)
        AppPreferences.orgIdFromEmail = result.orgId
        AppPreferences.setOrgName(result.orgName)
        AppPreferences.setRestServicesBaseUrl(result.simpplrRestServicesBaseUrl)
        AppPreferences.setBaseUrl(result.simpplrBaseUrl)
    }

    /** Downloads the web view's css and js assets for [packageVersion]. */
    fun downloadWebAssets(baseUrl: String, packageVersion: String) {
        downloadAssets(baseUrl, packageVersion)
    }

    /**
     * Sends this install's first native-login log for [orgId] and [peopleId] to the log endpoint;
     * once the server accepts it the log is marked as sent, so it goes out only once per install.
     */
    fun setNativeLoginLog(orgId: String?, peopleId: String?) {
        if (SettingsStore.getPrefsInstance().hasFirstLoginLog() || orgId.isNullOrEmpty()) return
        val model = hashMapOf<String, Any?>(
            "dri" to buildTokenString(),
            "platform" to "android",
            // The numeric API level as text, for example "34".
            "os_version" to Build.VERSION.SDK_INT.toString(),
            "device_model" to "${Build.MANUFACTURER} ${Build.MODEL}",
            "org_id" to orgId,
            "people_id" to peopleId
        )
        viewModelScope.launch(actionHandler) {
            flow<AbstractRecord>(Author(loginRepository, ServerAddress.of(NATIVE_LOGIN_LOG_URL), model)).collect { record ->
                if (record is SuccessState) SettingsStore.getPrefsInstance().setFirstLoginLog(true)
            }
        }
    }

    /**
     * Ends the login run once its org info reply has been applied: the token and org flows go
     * back to the no-data state the org flow starts in, so screen collectors that start again
     * (e.g. on a recreated screen) do not store the tokens, fetch the org info or navigate a
     * second time. The loader is left to the screen, which hides it after navigating.
     */
    fun onLoginCompleted() {
        loginState.value = NoDataState()
        orgFlow.value = NoDataState()
    }

    /** The verify reply carries the org settings under the same names the email result reads. */
    private fun toVerifyEmailResponse(response: BaseResponse<*>?): BaseResponse<VerifyEmailResult>? {
        if (response == null) return null
        val gson = Gson()
        val result = response.result?.let { gson.fromJson(gson.toJsonTree(it), VerifyEmailResult::class.java) }
        return BaseResponse(status = response.status, result = result, message = response.message)
    }

    companion object {
        private const val NATIVE_LOGIN_LOG_URL = "https://logs.example/mobile/native-login-log.php"
        private const val ORG_INFO_PATH =
            "apex/DataServerRW?target=mobileutilitydataserver&action=getBasicOrgInfo&origin=mobile"
    }
}
