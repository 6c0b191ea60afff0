/*
 * Routes each state emitted by a login flow to one of four handlers, picked once by the stateType
 * given at construction: access token, build profile, app settings, or org config for any other
 * value. Every handler treats SuccessResult and ErrorResult, and some also treat a plain UiState
 * to drive the loader. Results are written to global config, preferences and the cache, and the
 * login activity is updated. Storing a token pair calls fetchBuildProfile, which starts the next
 * step. On org config success the encrypted org info is decrypted and parsed on the IO dispatcher,
 * the activity's login fields and bundle are filled, and the login screen is then shown on the
 * main dispatcher.
 */
package app.login2

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.network.model2.OAuthTokenResponse
import app.network.model2.OrgConfig
import app.branding.AppSettings
import app.database.queries2.CacheRepository
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity
import com.oblalin.aurora.zeus.model.base.BaseResponse
import app.config2.AppConfig
import crash.CrashReporter
import extensions.isValidString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lists.ListUtils
import org.json.JSONException
import org.json.JSONObject
import app.net.AppPreferences
import app.core.prefs.AppPrefs
import userprofile.UserProfile
import app.data2.SettingsStore
import app.base2.BaseModel
import app.base2.ErrorResult
import app.base2.SuccessResult
import app.base2.UiState
import app.content.callbacks.SyncServerOperations
import utils.AppUtils

/**
 * Holds the activity whose view model, loader, error views and login fields every handler reads or
 * writes.
 */
class LoginEventCollector(
    private val activity: ZeusLoginActivity,
    private val stateType: Int
) : FlowCollector<BaseModel> {

    /**
     * Because the handler is awaited here, the upstream collect stays suspended until it returns.
     * Work a handler hands to lifecycleScope is not awaited.
     */
    override suspend fun emit(value: BaseModel) {
        handleEvent(value)
    }

    private suspend fun handleEvent(state: BaseModel) {
        // Constants 0, 1 and 2 pick their handlers. Any other int, for example 3, falls through to
        // the org config handler.
        when (stateType) {
            STATUS_CODE_FETCH_APP_SETTINGS -> handleAppSettingsState(state)
            STATUS_CODE_FETCH_ACCESS_TOKEN -> handleAccessTokenState(state)
            STATUS_CODE_FETCH_BUILD_PROFILE -> handleBuildProfileState(state)
            // Any other type handles the org config
            else -> handleOrgConfigState(state)
        }
    }


    /**
     * A null payload matches no branch and does nothing. A payload with either token null triggers
     * onBackPressed instead of storing anything.
     */
    private suspend fun handleAccessTokenState(state: BaseModel) {
        when (state) {
            is SuccessResult<*> -> {
                (state.data as OAuthTokenResponse?)?.let { oAuthTokenResponse ->
                    if (oAuthTokenResponse.accessToken != null && oAuthTokenResponse.refreshToken != null) {
                        val accessToken = oAuthTokenResponse.accessToken
                        // Each token is checked and stored on its own, so an invalid access token
                        // does not stop a valid refresh token from being kept.
                        if (accessToken.isValidString()) {
                            AppConfig.accessToken = accessToken
                            // Tokens are always kept in AppConfig, but they are persisted to the
                            // cache only while a user is logged in.
                            if (AppPreferences.isUserLoggedIn()) {
                                CacheRepository.getInstance().saveKeyValue(
                                    "AccessToken",
                                    accessToken,
                                )
                            }
                        }
                        val refreshToken = oAuthTokenResponse.refreshToken
                        if (refreshToken.isValidString()) {
                            AppConfig.refreshToken = refreshToken
                            if (AppPreferences.isUserLoggedIn()) {
                                CacheRepository.getInstance().saveKeyValue(
                                    "RefreshToken",
                                    refreshToken
                                )
                            }
                        }
                        // This runs only after both tokens were non-null. It marks the user active
                        // and then requests the build profile.
                        AppPreferences.setUserActive("Active")
                        activity.loginViewModel.fetchBuildProfile()
                    } else {
                        activity.onBackPressed()
                    }
                }
            }
            is ErrorResult -> {
                activity.hideLoader()
                // A network failure is recognised only by this exact throwable message. Any other
                // failure goes to the generic error view.
                if (state.throwable?.message == "ERROR_INTERNETCONNECTION") {
                    activity.showNetworkError(0, state.errorCode, state.errorMessage)
                } else {
                    activity.showError(state.errorCode, state.errorMessage)
                }
            }
            // Success and error are UiStates too, so the plain loading state is matched after them.
            is UiState -> {
                // A false isShow has no effect here; the loader is hidden only in the error
                // branch.
                if (state.isShow) {
                    activity.showLoader()
                }
            }
        }
    }

    /**
     * This handler has no UiState branch, so plain loading states are ignored. A null profile
     * payload is skipped.
     */
    private suspend fun handleBuildProfileState(state: BaseModel) {
        when (state) {
            is SuccessResult<*> -> {
                (state.data as UserProfile?)?.let { userProfile ->
                    //Save People Id & UserName
                    AppPreferences.setPeopleId(userProfile.uid)
                    AppPreferences.setUserName(userProfile.userName)

                    // The identity check against null behaves like != null. An empty locale is
                    // skipped. The separator is swapped before saving, so "en-US" is saved as
                    // "en_US".
                    if (userProfile.locale !== null && userProfile.locale != "") {
                        AppUtils.saveLocale(
                            activity,
                            userProfile.locale.replace("-", "_")
                        )
                    }

                    if (userProfile.timezoneIso.isValidString()) {
                        AppPreferences
                            .setUserTimezoneIso(userProfile.timezoneIso)
                    }

                    if (userProfile.timezoneName.isValidString()) {
                        AppPreferences
                            .setUserTimezoneName(userProfile.timezoneName)
                    }

                    // The offset is converted to Long only after the null check.
                    if (userProfile.timezoneOffset != null) {
                        AppPreferences
                            .setCurrentUserTimeZone(userProfile.timezoneOffset!!.toLong())
                    }
                    AppPreferences.setAppManager(userProfile.isAppManager)
                    //Saving the userPhoto
                    AppPreferences.putSmallPhotoUrl(userProfile.profileImageUrlOriginal)

                    // store the connectedGoogleDriveAccount, connectedBoxAccount and connectedOneDriveAccount & connectedSharePointAccount details
                    SettingsStore.getPrefsInstance()
                        .setConnectedGoogleDriveAccount(userProfile.isHasConnectedGoogleDriveAccount)
                    SettingsStore.getPrefsInstance()
                        .setConnectedBoxAccount(userProfile.isHasConnectedBoxAccount)
                    SettingsStore.getPrefsInstance()
                        .setConnectedOneDriveAccount(userProfile.isHasConnectedOneDriveAccount)
                    AppPrefs.setConnectedSharePointAccount(userProfile.isHasConnectedSharepointAccount)

                    //Saving default sort and filter for Feed Tabs
                    AppConfig.defaultFeedTab = userProfile.feedSort
                    AppConfig.defaultFeedFilter = userProfile.feedFilter
                    SyncServerOperations.getInstance().fetchInitialConfig()
                    AppPreferences.setHasConnectedLinkedinAccount(userProfile.hasConnectedLinkedInAccount)
                    AppPreferences
                        .setHasConnectedTwitterAccount(userProfile.hasConnectedTwitterAccount)
                }
            }
            is ErrorResult -> {
                activity.hideLoader()
                if (state.throwable?.message == "ERROR_INTERNETCONNECTION") {
                    activity.showNetworkError(1, state.errorCode, state.errorMessage)
                } else {
                    activity.showError(state.errorCode, state.errorMessage)
                }
            }
        }
    }

    /**
     * This handler is not a suspend function. It hands the settings to the activity through a
     * launched coroutine, so emit returns before they are applied.
     */
    private fun handleAppSettingsState(state: BaseModel) {
        when (state) {
            is SuccessResult<*> -> {
                (state.data as BaseResponse<*>?)?.let { response ->

                    val appSettings = response.result as AppSettings?
                    val values = appSettings?.branding?.values
                    // A coroutine in lifecycleScope runs on the main dispatcher by default and is
                    // cancelled when the activity's lifecycle is destroyed.
                    activity.lifecycleScope.launch {
                        activity.applyLoginSettings(values, appSettings)
                    }

                }
            }
            is ErrorResult -> {
                activity.hideLoader()
                if (state.throwable?.message == "ERROR_INTERNETCONNECTION") {
                    activity.showNetworkError(1, state.errorCode, state.errorMessage)
                } else {
                    activity.showError(state.errorCode, state.errorMessage)
                }
            }
        }
    }

    /**
     * The success path returns right away, because the decryption and parsing run in a coroutine
     * launched on Dispatchers.IO.
     */
    private suspend fun handleOrgConfigState(state: BaseModel) {
        when (state) {
            is SuccessResult<*> -> {

                (state.data as BaseResponse<*>?)?.let { orgEnc ->

                    val orgConfig = orgEnc.result as OrgConfig?

                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        // The key is the stored prefix plus the last six characters of the org id
                        val orgIdLength = orgConfig?.orgId?.length ?: 0
                        // With the org id "ABCDEFGH" (length 8), substring(2) gives "CDEFGH". A
                        // shorter id is used whole.
                        val orgIdSubString: String? = if (orgIdLength >= 6) {
                            orgConfig?.orgId?.substring(orgConfig.orgId!!.length - 6)
                        } else {
                            orgConfig?.orgId
                        }
                        // When orgId is null the suffix is null, and the string template appends
                        // the text "null" to the prefix.
                        val key = "${activity.orgConfigKey}$orgIdSubString"

                        try {

                            // A missing orgInfo becomes an empty string. JSONObject then throws
                            // JSONException for it, which leads to the error state below.
                            val decryptedJson =
                                orgConfig?.orgInfo
                                    ?.let { AppUtils.decryptText(it, key) } ?: ""

                            val decryptedObject = JSONObject(decryptedJson)

                            ListUtils.processJson(decryptedObject)

                            // getString and getInt throw JSONException when a key is missing, so a
                            // single absent field aborts the whole setup before the screen is
                            // shown.
                            activity.oauthUrl = decryptedObject.getString("org_sf_oauth_url")
                            activity.clientId = decryptedObject.getString("client_id")
                            activity.redirectUrl = decryptedObject.getString("redirect_url")

                            // Only the value 1 enables the option; any other int gives false.
                            val loginUsingMobileBrowser =
                                decryptedObject.getInt("login_using_mobile_browser") == 1

                            val autoFillDomainEnabled =
                                decryptedObject.getInt("auto_fill_domain") == 1

                            // The key prefix is cleared only after decryption and parsing have
                            // succeeded.
                            activity.orgConfigKey = ""

                            // The bundle repeats the decrypted values and adds the activity's
                            // current domain, login flag and launch intent.
                            activity.loginBundle = Bundle().apply {
                                putString("param1", decryptedObject.getString("org_sf_oauth_url"))
                                putString("client_id", decryptedObject.getString("client_id"))
                                putBoolean("param4", loginUsingMobileBrowser)
                                putString("param5", activity.loginDomain)
                                putBoolean("param6", autoFillDomainEnabled)
                                putString("redirect_url", decryptedObject.getString("redirect_url"))
                                putBoolean("param7", activity.loginFlag)
                                putParcelable("param8", activity.launchIntent)
                            }

                            AppPreferences.getInstance().setAppType(2)

                            // showLoginScreen touches the UI, so it is posted back to the main
                            // dispatcher from the IO coroutine.
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                activity.showLoginScreen()
                            }

                        } catch (e: JSONException) {
                            // A parse or decrypt JSON failure is logged and then flagged through
                            // the binding's errorState on the main thread.
                            CrashReporter.logException(e)
                            // Returns to the main thread to mark the error state
                            withContext(Dispatchers.Main) {
                                activity.binding.errorState = true
                            }
                        } catch (e: NullPointerException) {
                            // A NullPointerException is only logged; no UI state changes.
                            CrashReporter.logException(e)
                            // Returns to the main thread without further handling
                            withContext(Dispatchers.Main) {
                            }
                        }
                    }
                }
            }
            is ErrorResult -> {
                // An error sets errorState directly, because this handler already runs in the
                // collector's context.
                activity.binding.errorState = true
            }
            // Success and error are UiStates too, so the plain loading state is matched after them.
            is UiState -> {
                state.isShow
            }
            else -> {

            }
        }
    }


    /**
     * The constants used as the stateType in the constructor. Any other value selects the org
     * config handler.
     */
    companion object {
        const val STATUS_CODE_FETCH_ACCESS_TOKEN = 0
        const val STATUS_CODE_FETCH_BUILD_PROFILE = 1
        const val STATUS_CODE_FETCH_APP_SETTINGS = 2
    }
}

/** The numeric error key the failure was mapped to ("404", "403"), null for any other. */
private val ErrorResult.errorCode: Int?
    get() = throwable?.message?.toIntOrNull()

/**
 * The failure's own message, which is passed to the error views as the message text. The error
 * code, by contrast, comes from the throwable's message.
 */
private val ErrorResult.errorMessage: String?
    get() = message
