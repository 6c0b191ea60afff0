/*
 * Runs an OAuth login with PKCE in an embedded WebView. On create it reads the login bundle and
 * sends an email verification request under a fresh short id. The verify response then feeds
 * startLogin, which builds an authorize URL with a random state and either loads it in the WebView
 * or hands it to a delayed runnable. The redirect returns through onNewIntent, and a matching code
 * and state start the token exchange through LoginViewModel. The flows collected in onCreate drive
 * the profile and settings steps and the error exits. Shared fields such as oauthBase, clientId,
 * autoLogin, pendingIntent and the state in AppConfig.performanceStartTime carry data between
 * these steps, so a redirect is accepted only after startLogin has stored a state.
 */
package com.oblalin.aurora.zeus.loginflow

import app.analytics4.AnalyticsLogger
import app.analytics4.LoginScreen
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.emoji2.text.o_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.api.QueryParams
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.activity.CommonNetworkActivity
import com.oblalin.aurora.sfcore.UiTaskRunnable
import app.config2.AppConfig
import app.databinding3.WebPageBinding2 as ActivityZeusLoginBinding
import analytics2.AnalyticsEvent
import analytics2.EventTracker
import org.json.JSONObject
import java.text.DateFormat
import java.text.ParseException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Properties
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.launch
import locale.LocaleUtils
import logging.CrashReporter
import app.feed.viewmodel2.LoginViewModel
import network.NetworkLiveData
import app.core.ads.OnBoardingEventBus
import app.core.ads.OnBoardingEventModel
import pkce.PkceUtils
import app.net.AppPreferences
import strings.StringUtils
import com.oblalin.aurora.sfcore.navigation_drawer.feed.Actor
import util.AppUtils
import app.verify.VerifyEmailViewModel
import app.image2.ViewUtils
import app.login.LoginWebViewClient
import app.login2.ApplyLoginSettings
import app.login2.LoginLifecycleLauncher
import app.login2.LoginEventCollector
import app.login2.observeAccessToken
import app.branding.AppSettings
import app.branding.Values

class ZeusLoginActivity : CommonNetworkActivity() {
    /**
     * ViewModelProvider scoped to this activity returns the same instance on each access, so the
     * collectors in onCreate and the calls from the login helpers share one view model.
     */
    val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }
    val verifyEmailViewModel: VerifyEmailViewModel by lazy {
        ViewModelProvider(this)[VerifyEmailViewModel::class.java]
    }
    /**
     * Shown by showProgressIfNeeded and closed by dismissProgressDialog, which the ExtractCode
     * state, hideLoader and onRoutingComplete all reach.
     */
    val progressbar: Dialog by lazy { Dialog(this) }
    var oauthBase: String? = null
    var clientId: String? = null
    var redirectUrl: String? = null
    var fromTokenRefresh = false
    var extraParam5: String? = null
    var email: String? = null
    var retryTokenRefresh = false
    var isFirstLoad = false
    /**
     * showProgressIfNeeded shows the dialog only while this stays below 3.
     */
    var failedRetryCounter = 0
    /**
     * Stays null until startLogin reads "param4". A bundle without that key makes it false,
     * because getBoolean defaults to false.
     */
    var autoLogin: Boolean? = null
    var fromWidgetClick = false
    var pendingIntent: Intent? = null
    var showSelectOrganization = false
    /**
     * Replaced in onCreate by a generated id before the verify request, so the request never
     * carries this initial value.
     */
    var shortId: String = ""
    /**
     * Set by compareDate. When true, onCreate swaps the email for the DEMO_DOMAIN property before
     * verifying.
     */
    var isBeforeLastDate = false
    lateinit var webView: WebView
    lateinit var connectionLiveData: NetworkLiveData
    var isConnected = false
    /** While set, a returning connection leaves the screen as it is; going offline clears it. */
    var isFlagSet = false
    var savedBundle: Bundle? = null
    lateinit var binding: ActivityZeusLoginBinding
    /**
     * Prefix of the key that decrypts the org config: the short id sent with the verify request;
     * cleared once the config has been read.
     */
    var orgConfigKey: String
        get() = shortId
        set(value) {
            // Writes straight through to shortId, so clearing the key also clears the id.
            shortId = value
        }
    /** Extras for [startLogin] built from the decrypted org config. */
    var loginBundle: Bundle? = null

    /** The OAuth base url; the org config sets it, [startLogin] reads it from "param1". */
    var oauthUrl: String?
        get() = oauthBase
        set(value) {
            oauthBase = value
        }

    /** The login domain passed on as "param5": the email from the login bundle. */
    val loginDomain: String? get() = email

    /** Whether login was started from a widget, passed on as "param7". */
    val loginFlag: Boolean get() = fromWidgetClick

    /** The intent to open after login, passed on as "param8". */
    val launchIntent: Intent? get() = pendingIntent

    /** A share login ("param7" of the login bundle): home opens with the shared intent. */
    val isShare: Boolean get() = fromWidgetClick

    /** The shared intent ("param8"); the activity's own intent when none was passed. */
    val iniIntent: Intent get() = pendingIntent ?: intent

    fun showLoader() {
        showProgressIfNeeded()
    }

    fun hideLoader() {
        dismissProgressDialog()
        showHideLoading(false, true)
    }

    /** A connectivity failure: [step] is 0 for the token request, anything else for profile or settings. */
    fun showNetworkError(step: Int, errorCode: Int?, errorMsg: String?) {
        onApiError(step, errorCode, errorMsg)
    }

    /** Posts the failed login to the view model's status, whose collector reports it. */
    fun showError(errorCode: Int?, errorMsg: String?) {
        loginViewModel.status.tryEmit(LoginViewModel.LoginStatus.LoginError(errorCode, errorMsg))
    }

    /** Hands the extras built from the org config to the verify-response collector, which starts login. */
    fun showLoginScreen() {
        verifyEmailViewModel.verifyEmailResponse.tryEmit(loginBundle)
    }

    /** Applies the branding and settings received at login, then starts the post-login work. */
    suspend fun applyLoginSettings(branding: Values?, settings: AppSettings?) {
        settings?.let { ApplyLoginSettings(branding, it, this).execute() }
    }

    /**
     * Formatting now and parsing it back truncates it to whole seconds, the precision LAST_DATE is
     * written in. If the parse fails, isBeforeLastDate keeps its previous value.
     */
    fun compareDate() {
        try {
            val sdf1: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss",
                LocaleUtils.getLocaleFor(this))
            val lastDate = getProperty("LAST_DATE")
            val currentDate = sdf1.parse(sdf1.format(Date()))
            isBeforeLastDate = currentDate.compareTo(sdf1.parse(lastDate)) < 0
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads demodomain.properties from assets on every call. The use block closes the stream even
     * if loading throws, and an absent key returns null.
     */
    fun getProperty(key: String): String? {
        val properties = Properties()
        val assetManager = getAssets()
        val inputStream = assetManager.open("demodomain.properties")
        inputStream.use { properties.load(it) }
        return properties.getProperty(key)
    }

    /**
     * Exchanges the authorization code for tokens. The code is stored in preferences and read back
     * as auth_code, and code_verifier must be the verifier whose S256 challenge went into the
     * authorize URL, or the server rejects the exchange.
     */
    fun getRefreshTokenFromServer(authorizationCode: String, fromDonotHaveAccount: Boolean) {
        showHideLoading(true, true)
        AppPreferences.setBundleCode(authorizationCode)
        val queryParams = QueryParams()
        queryParams.client_id = AppPreferences.getClientId()
        queryParams.client_secret = AppPreferences.getCsec()
        queryParams.auth_code = AppPreferences.getBundleCode()
        queryParams.grant_type = "authorization_code"
        queryParams.code_verifier = AppUtils.codeVerifier
        retryTokenRefresh = true
        // Hides the web page and the wait layout so only the loading state shows while the token
        // request runs.
        binding.webView.visibility = View.INVISIBLE
        binding.waitForAuthLayout.visibility = View.INVISIBLE
        // Only an auto-login shows the error state, and only when the caller passes true;
        // onNewIntent always passes true.
        if (autoLogin == true) {
            binding.errorState = fromDonotHaveAccount
        }
        loginViewModel.refreshToken(queryParams)
    }

    fun showInternetError() {
        val errorMessage = getString(R.string.internet_fail)
        Toast.makeText(this@ZeusLoginActivity, errorMessage, Toast.LENGTH_SHORT).show()
        // onBackPressed posts the onboarding event and finishes, so the user leaves the login
        // screen after the toast.
        onBackPressed()
    }

    fun logLoginData(message: String) {
        CrashReporter.log("Login",
            message)
    }

    @SuppressLint("SetJavaScriptEnabled", "WrongThread")
    fun startLogin(intent: Bundle?, isSelfClick: Boolean) {
        // A null bundle keeps the fields from the previous call. For example, a title tap while
        // savedBundle is still null reuses the current oauthBase and clientId.
        showProgressIfNeeded()
        if (intent != null) {
            oauthBase = intent.getString("param1")
            clientId = intent.getString("client_id")
            redirectUrl = intent.getString("redirect_url")
            extraParam5 = intent.getString("param5")
            fromTokenRefresh = intent.getBoolean("param6")
            autoLogin = intent.getBoolean("param4")
            fromWidgetClick = intent.getBoolean("param7")
            // "param8" is read here as an Intent and in onCreate as a Boolean. getBoolean yields
            // false when the value is an Intent, and the as? cast leaves pendingIntent null when
            // the value is not an Intent.
            if (intent["param8"] != null) pendingIntent = intent["param8"] as? Intent
        }
        binding.isLoading = autoLogin
        // A null autoLogin is treated as true here, but this call changes emptyState only when
        // autoLogin is false, because the override flag is false.
        showHideLoading(autoLogin ?: true, false)
        // Built on both branches with the fixed custom redirect, and it stores a new state. On the
        // WebView branch that state is replaced again before the page loads.
        val fullUrl = buildAuthorizeUrl(oauthBase, clientId, "northwind://oauth/success")
        if (autoLogin == true) {
            val handlerProd1 = Handler(Looper.getMainLooper())
            val prodLoginRunnable = UiTaskRunnable(this, fullUrl)
            // A self click posts the login runnable at 0 ms; otherwise it waits 2000 ms. The later
            // runnable below waits 0 or 5000 ms on the same rule.
            val delay = if (isSelfClick) 0 else 2
            handlerProd1.postDelayed(prodLoginRunnable, TimeUnit.SECONDS.toMillis(delay.toLong()))
            Handler(Looper.getMainLooper()).postDelayed(o_2(3), TimeUnit.SECONDS.toMillis(2))
            val handlerProd3 = Handler(Looper.getMainLooper())
            handlerProd3.postDelayed(o_2(2), TimeUnit.SECONDS.toMillis(if (isSelfClick) 0 else 5))
        } else {
            val webView = binding.webView
            webView.webViewClient = LoginWebViewClient(this)
            webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            webView.visibility = View.GONE
            // Clearing cache, SSL choices, history and form data keeps a previous session from
            // carrying into this login page.
            webView.clearCache(true)
            webView.clearSslPreferences()
            webView.clearHistory()
            webView.clearFormData()
            webView.isScrollbarFadingEnabled = false
            webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            val webSettings = binding.webView.settings
            // The login form's inputs and passwords are not stored by the WebView.
            webSettings.setSaveFormData(false)
            webSettings.savePassword = false
            // Used as is if the package lookup throws; otherwise it is rebuilt with the app
            // version appended.
            var tempUserAgent = "Mozilla/5.0 (Android" + Build.VERSION.RELEASE +
                    ";) Version/4.0 Khrome/13.0.766.0 (Northwind Native Mobile App - Android)"
            try {
                val pInfo = packageManager.getPackageInfo(packageName, 0)
                tempUserAgent = "Mozilla/5.0 (Android " + Build.VERSION.RELEASE +
                        ";) Version/4.0 Khrome/13.0.766.0 (Northwind Native Mobile App - Android v" +
                        pInfo.versionName + ")"
            } catch (e: java.lang.Exception) {
                CrashReporter.recordException(e)
                e.printStackTrace()
            }
            webSettings.userAgentString = tempUserAgent
            // JavaScript and DOM storage are enabled for the login page.
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            // This must run before the URL below is built. It stores a fresh state, and the URL
            // build then replaces it with the state actually sent, which is the one onNewIntent
            // will compare.
            removeAllCookie()
            binding.webView.loadUrl("")
            binding.webView.loadUrl(
                AppUtils.stripFileUrl(buildAuthorizeUrl(oauthBase, clientId, redirectUrl))
            )
        }
        // Logged on both branches after the login page or runnable has been scheduled.
        AnalyticsLogger.getInstance().logDelayed(this,
            LoginScreen.Login.toString(),
            null)
    }

    // Builds the OAuth authorize URL carrying a PKCE code challenge and the current state value.
    private fun buildAuthorizeUrl(baseUrl: String?, clientId: String?, redirectUri: String?): String {
        // Each call overwrites the stored state, so only the redirect of the most recently built
        // URL can pass onNewIntent.
        val state = newOAuthState()
        AppConfig.performanceStartTime = state
        return try {
            // Positional arguments map %1 to the client id, %2 to the redirect URI, %3 to the
            // state and %4 to the code challenge, whatever order they take in the query. Any
            // failure surfaces as a RuntimeException to the caller.
            baseUrl + String.format(
                "v1/identity/oauth/authorize?response_type=code&origin=mobile&code_challenge_method=S256&code_challenge=%4\$s&client_id=%1\$s&redirect_uri=%2\$s&state=%3\$s&access_type=offline",
                clientId, redirectUri, state,
                try {
                    PkceUtils.getCodeChallenge()
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            )
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Does not call super. It forwards the extra named android.intent.extra.INTENT, or null when
     * absent, as the share intent on the onboarding bus and then finishes.
     */
    override fun onBackPressed() {
        val activityIntent = intent
        var changeOrgDeeplink: Intent? = null
        if (activityIntent != null && activityIntent.hasExtra("android.intent.extra.INTENT")) {
            changeOrgDeeplink =
                activityIntent.getParcelableExtra("android.intent.extra.INTENT")
        }
        OnBoardingEventBus.instance
            ?.post(OnBoardingEventModel(shareIntent = changeOrgDeeplink))

        finish()
        // finish has only been requested at this point, so the intent is still readable and its
        // login bundle is emptied here.
        val intent = intent.getBundleExtra("login_bundle")
        if (null != intent) intent.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityZeusLoginBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_zeus_login
        )
        this.binding = binding
        binding.lifecycleOwner = this
        connectionLiveData = NetworkLiveData(this)
        // Seeds the flag before the LiveData observer delivers its first value.
        if (AppUtils.isConnected()) {
            this.isConnected = true
        }
        connectionLiveData.observe(this) {
            isConnected = it
        }

        try {
            compareDate()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Assigns the lateinit field before any collector or click can reach code that reads it.
        webView = binding.root.findViewById(R.id.webView)

        // Seeds widget, organization-picker, pending intent and email state from the launching
        // intent. Without a bundle, all of them keep their defaults.
        val loginBundle = intent.getBundleExtra("login_bundle")
        if (loginBundle != null) {
            fromWidgetClick = loginBundle.getBoolean("param7")
            showSelectOrganization = loginBundle.getBoolean("param8")
            if (loginBundle["param8"] != null) pendingIntent = loginBundle["param8"] as? Intent
            email = loginBundle.getString("param5")
        }

        showProgressIfNeeded()
        // The token, profile and app settings states go to their login collectors, which store the
        // results and start each next step.
        lifecycleScope.launch { observeAccessToken() }
        lifecycleScope.launch {
            loginViewModel.loginStatus.collect(
                LoginEventCollector(this@ZeusLoginActivity, LoginEventCollector.STATUS_CODE_FETCH_BUILD_PROFILE)
            )
        }
        lifecycleScope.launch {
            loginViewModel.appSettingsState.collect(
                LoginEventCollector(this@ZeusLoginActivity, LoginEventCollector.STATUS_CODE_FETCH_APP_SETTINGS)
            )
        }
        // Routes a login error to onLoginError and a profile info error to onApiError with step 1.
        // Every other status is ignored here.
        lifecycleScope.launch {
            loginViewModel.status.collect {
                when (it) {
                    is LoginViewModel.LoginStatus.LoginError -> onLoginError(it.errorCode, it.errorMsg)
                    is LoginViewModel.LoginStatus.ProfileInfoApiError ->
                        onApiError(1, it.errorCode, it.errorMsg)
                    else -> Unit
                }
            }
        }
        // When the code is extracted, the dialog closes and emptyState is forced off, whatever the
        // auto-login mode.
        lifecycleScope.launch {
            loginViewModel.allState.collect {
                if (it is LoginViewModel.LoginState.ExtractCode) {
                    dismissProgressDialog()
                    showHideLoading(false, true)
                }
            }
        }
        // A token error from email verification takes the step 0 path of onApiError.
        lifecycleScope.launch {
            verifyEmailViewModel.tokenError.collect {
                onApiError(0, it.errorCode, it.errorMsg)
            }
        }
        binding.headerText.setOnClickListener { onBackPressed() }
        // A title tap restarts login with the last verify bundle and isSelfClick set to true, so
        // the auto-login runnables fire without delay.
        binding.titleText.setOnClickListener { startLogin(savedBundle, true) }

        // When the login bundle asks for the organization picker, no verify request or login is
        // started here, and only the progress dialog is shown.
        if (!showSelectOrganization) {
            lifecycleScope.launch {
                // Every verify response replaces savedBundle and restarts login. A widget launch
                // passes true, which skips the auto-login delays.
                verifyEmailViewModel.verifyEmailResponse.collect {
                    savedBundle = it
                    startLogin(savedBundle, fromWidgetClick)
                }
            }
            // The verify states are read by the org-config collector, which builds the login extras.
            lifecycleScope.launch {
                LoginLifecycleLauncher(this@ZeusLoginActivity).launch()
            }
            showHideLoading(true, true)
            // Must be set before the request, because orgConfigKey returns this id as the prefix
            // of the key that decrypts the org config.
            shortId = ViewUtils.generateShortId().toString()
            if (isBeforeLastDate) {
                email = getProperty("DEMO_DOMAIN")
            }
            // A null email is sent as an empty string.
            verifyEmailViewModel.verifyEmailRequestApi(email ?: "", shortId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Wipes the page data and cookies before destroying the WebView. removeAllCookie also
        // rotates the stored state, so a redirect arriving afterwards no longer matches.
        val webView = binding.webView
        webView.clearCache(true)
        webView.clearSslPreferences()
        webView.clearHistory()
        webView.clearFormData()
        removeAllCookie()
        webView.removeAllViews()
        webView.destroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Deep links are considered only once a client secret is stored, because the token
        // exchange sends it.
        if (intent != null && intent.data != null && StringUtils.isStringContainsData(AppPreferences.getCsec())) {
            val deepLinkData = intent.data
            val host = deepLinkData?.authority
            val scheme = deepLinkData?.scheme
            val path = deepLinkData?.path
            val code = deepLinkData?.getQueryParameter("code")
            val state = deepLinkData?.getQueryParameter("state")
            // Accepts only the custom scheme with host oauth, a non-empty path and code, and a
            // state equal to the stored one. For example, ".../oauth/success?code=abc&state=S"
            // passes only if S equals AppConfig.performanceStartTime.
            if (StringUtils.isStringContainsData(host) && StringUtils.isStringContainsData(scheme) &&
                StringUtils.isStringContainsData(path) && StringUtils.isStringContainsData(code) &&
                scheme == "northwind" && host == "oauth" &&
                state != null && state == AppConfig.performanceStartTime
            ) {
                binding.isLoading = false
                getRefreshTokenFromServer(code ?: "", true)
            }
        }
    }

    fun removeAllCookie() {
        val cookieManager = CookieManager.getInstance()
        // Cookie removal is asynchronous, so flush runs in the callback once the removal has
        // completed.
        cookieManager.removeAllCookies {
            cookieManager.flush()
        }
        // A fresh random value is used as the OAuth state value.
        AppConfig.performanceStartTime = newOAuthState()
    }

    /**
     * 32 random bytes in URL-safe Base64 without padding give a 43-character state that can go
     * into a query string as is.
     */
    private fun newOAuthState(): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    fun showHideLoading(isShowAnimation: Boolean, overrideAutoLoginValue: Boolean) {
        // Changes emptyState only when auto-login is explicitly off or the caller overrides. With
        // autoLogin true or null and no override, nothing changes.
        if (autoLogin == false || overrideAutoLoginValue) {
            binding.emptyState = isShowAnimation
        }
    }

    fun showProgressIfNeeded() {
        // Skips a second show while the dialog is already visible.
        if (!progressbar.isShowing && failedRetryCounter < 3) {
            progressbar.show()
        }
    }

    private fun dismissProgressDialog() {
        if (progressbar.isShowing()) {
            progressbar.dismiss()
        }
    }

    /**
     * Shows a generic toast, records the message as an exception, logs the login status and leaves
     * the screen.
     */
    private fun onLoginError(errorCode: Int?, errorMsg: String?) {
        Toast.makeText(
            this,
            getString(R.string.error_something_went_wrong_try_later),
            Toast.LENGTH_SHORT,
        ).show()
        CrashReporter.recordException(Exception(errorMsg))
        logLoginStatus(errorCode, errorMsg)
        onBackPressed()
    }

    /** Logs the failed login as the login status event with its error code and message. */
    private fun logLoginStatus(errorCode: Int?, errorMsg: String?) {
        // On Android's JSONObject, putting a null value removes that key, so a missing code or
        // message leaves it out of the payload.
        val payload = JSONObject()
        payload.put("status", "no")
        payload.put("error_message", errorMsg)
        payload.put("error_code", errorCode)
        EventTracker.track(AnalyticsEvent.loginStatus, payload)
    }

    // errorType 0 is a token error from email verification, anything else a profile or app config error.
    private fun onApiError(errorType: Int, errorCode: Int?, errorMsg: String?) {
        // A step 0 error runs the logout calls at once. Any other step posts them to the main
        // looper, so they run after the current work finishes.
        if (errorType == 0) {
            CrashReporter.log("Logout",
                "In email verification token response error")
            b0_2.e(false)
            AnalyticsLogger.logLogout()
        } else {
            Handler(Looper.getMainLooper()).post {
                b0_2.e(false)
                AnalyticsLogger.logLogout()
            }
            CrashReporter.log("Logout", "Error in profile details or app config api")
        }
        // Both paths log the failed status and then leave through showInternetError.
        logLoginStatus(errorCode, errorMsg)
        // showInternetError already calls onBackPressed, which posts the onboarding event and
        // calls finish.
        showInternetError()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Post-login routing is done, whichever screen it opened: the progress dialog closes. */
        @JvmStatic
        fun onRoutingComplete(activity: ZeusLoginActivity) {
            // The companion can call the private dismissProgressDialog on the given activity.
            activity.dismissProgressDialog()
        }
    }
}
