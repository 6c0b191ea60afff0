package preferences

import android.content.Context
import app.core.state.AppPreferences
import base.AppContext

/**
 * The variant-1 login settings in getter form: client credentials, URLs and the session state the
 * login screen reads and writes, all kept by [AppPreferences].
 */
object LoginPreferences {

    @JvmStatic
    fun getInstance(): LoginPreferences = this

    /** The OAuth client secret of the organisation. */
    @JvmStatic
    fun getcsecId(): String = AppPreferences.getCsec() ?: ""

    @JvmStatic
    fun getClientId(): String = AppPreferences.clientId ?: ""

    @JvmStatic
    fun getBaseUrl(): String = AppPreferences.getBaseUrl() ?: ""

    @JvmStatic
    fun getPackageVersion(): String = AppPreferences.packageVersion ?: ""

    /** The organisation's instance URL, where the OAuth token endpoint lives. */
    fun getLoginUrl(): String = AppPreferences.orgSfInstanceUrl ?: ""

    /** Tokens go to the database only for a logged-in user; before that they stay in memory. */
    @JvmStatic
    fun shouldStoreTokens(): Boolean = AppPreferences.isUserLoggedIn

    fun setAccountStatus(status: String?) = AppPreferences.setUserActive(status)

    fun setInstanceUrl(instanceUrl: String?) = AppPreferences.setInstanceUrl(instanceUrl)

    fun setEmail(email: String) = AppPreferences.setUserEmail(email)

    /** The authorization code of the login, kept as the bundle code. */
    fun setAuthCode(code: String?) = AppPreferences.setBundleCode(code)

    fun getUserId(): String? = AppPreferences.sfUserId

    fun isSegmentEnabled(): Boolean = AppPreferences.isSegmentEnabledSetting()

    @JvmStatic
    fun isMaintenanceMode(): Boolean = AppPreferences.isMaintenanceModeEnabled

    @JvmStatic
    fun isSegmentationInProgress(): Boolean = AppPreferences.isSegmentationInProgress

    @JvmStatic
    fun getSegmentId(): String = AppPreferences.segmentId ?: ""

    /** The session state for log lines: logged in or not, and the account status. */
    @JvmStatic
    fun getLoginState(): String =
        "loggedIn=" + AppPreferences.isUserLoggedIn + ", accountStatus=" + AppPreferences.userActive

    /** Marks the login as done, so the next launch goes straight to the app. */
    @JvmStatic
    fun setLoginCompleted() {
        AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
            .putBoolean("setUserLoggedIn", true).apply()
    }
}
