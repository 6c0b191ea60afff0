/*
 * Runs the sign-in screen. It verifies the org domain, opens the OAuth authorize page either in
 * the embedded WebView or in an external browser, and exchanges the returned code for tokens. It
 * then loads the org info and sends the user to the maintenance screen or to home. The public
 * save, handle and navigation methods take the API results, and setupObservers launches the
 * collector tasks that are given this activity before any request is sent. Browser redirects come
 * back through onNewIntent and are accepted only when their state matches the random value setUpUI
 * stored in AppConfigStore. A weak static reference lets the delayed companion callbacks reach the
 * live screen.
 */
package com.oblalin.aurora.sfcore.loginflow

import app.analytics.AnalyticsTracker
import app.analytics.LoginScreen
import analytics2.AnalyticsEvent
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.AppContext
import app.common.CommonUtils
import app.connectivity.ConfigState
import appstate.ConnectionLiveData
import binding.BindingAdapters
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.HomeCaching
import com.oblalin.aurora.commons.model.auth.AuthorizationResponse
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import com.oblalin.aurora.sfcore.modelnew.home.HomeViewData
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity
import app.config.AppConfigStore
import database.DatabaseHelper
import app.databinding2.LoadingStateBinding as SfActivityLoginBinding
import eventnames.AnalyticsEventNames
import events.ErrorReportLambda
import app.core.ads.OnBoardingEventModel
import json.JsonSerializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util3.CoroutineLauncher
import locale.getLocaleFor
import logging.LoggingUtils
import app.login.LoginWebViewClient
import app.login.CollectOrgFlowTask
import app.login.CollectTokenFlowTask
import app.login.LifecycleLoginObserver
import app.api.model4.OrgInfoDetail
import preferences.LoginPreferences
import app.core.prefs.AppPrefs
import prefs.PreferenceWriter as PreferenceHelper
import app.dispatch.PostRunnable
import app.sync2.SyncManager
import util.DrawableUtils
import verifyemail.VerifyEmailResult
import app.errors2.LoginViewModel
import java.io.InputStream
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Properties
import java.util.UUID
import java.util.concurrent.TimeUnit

@Keep
class LoginActivity: NetworkActivity() {
    lateinit var binding: SfActivityLoginBinding;
    /**
     * Set true by the first token request. From then on the reconnect handler retries the token
     * exchange instead of reopening the authorize page.
     */
    var isAuthTokenApiCalled: Boolean = false;
    var isAlreadyConnected: Boolean = false
    private lateinit var connectionLiveData: ConnectionLiveData
    var isLoginClicked: Boolean = false
    /**
     * Counts token requests and is incremented before each one is sent. Reconnect retries need it
     * below 2: after the first request it is 1, one reconnect retries and makes it 2, and later
     * reconnects do nothing.
     */
    var tokenApiCount: Int = 0
    private var shortUrl: String? = null
    private var clientId: String? = null
    /**
     * Null until getBundle runs, which sets it to true or false. Checks written as == true treat
     * null as the WebView flow, while the ?: true defaults passed to showHideLoading show the
     * loader for null.
     */
    private var isLoginWithBrowserFlowEnable: Boolean? = null
    var autoFillDomain: Boolean = false
    /**
     * Regenerated by every callVerificationDomainApi call and passed to the org verification
     * request.
     */
    var AUTH_KEY = ""
    /**
     * True while the current time is earlier than LAST_DATE in the demo properties asset.
     * compareDate sets it, and it stays false when that date fails to parse.
     */
    private var datecheck: Boolean = false
    var shareBoolean: Boolean? = null
    private var isComingFromDeepLink: Boolean = false
    var shareIntent: Intent? = null
    /**
     * Authorization code read by getBundle, which onCreate exchanges directly when the screen
     * opens from a deep link.
     */
    private var code: String? = null
    var email: String? = null
    lateinit var mWebView: WebView
    /**
     * Created on first access, which happens when onCreate binds it. It is scoped to this activity
     * through ViewModelProvider, so it outlives configuration changes.
     */
    val mViewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }

    /**
     * Order matters here. The weak static reference is set first so delayed companion callbacks
     * can find this screen. compareDate runs before callVerificationDomainApi because datecheck
     * picks the demo domain. intentValues runs before the deep-link check that reads
     * isComingFromDeepLink. setupObservers starts result collection before any request is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.sf_activity_login)
        current = java.lang.ref.WeakReference(this)
        binding.setViewModel(mViewModel)
        binding.setLifecycleOwner(this)
        connectionLiveData = ConnectionLiveData(this)
        // Being online at creation marks the screen as already connected, which turns off the
        // reconnect branch below.
        if (CommonUtils.isNetworkConnected()) {
            isAlreadyConnected = true
        }
        // The reconnect branch runs only in the demo period and only while isAlreadyConnected is
        // still false, meaning the screen started offline and no loss has been reported yet. It
        // then retries the token exchange if one was already sent, or else opens the authorize
        // page after setUpUI's 2-second delay.
        connectionLiveData.observe(this) { isNetworkAvailable: Boolean? ->
            if (isNetworkAvailable == true) {
                if (datecheck && !isAlreadyConnected) {
                    if (isAuthTokenApiCalled) {
                        if (tokenApiCount < 2) {
                            getRefreshTokenFromServer("", true)
                        }
                    } else {
                        setUpUI(false)
                    }
                }
            } else {
                // Any reported loss also sets the flag, so later reconnects never retry.
                // checkNetworkError then closes the screen if the device is really offline.
                isAlreadyConnected = true
                checkNetworkError()
            }
        }
        handleClickListener()
        // A malformed LAST_DATE is only printed, so datecheck stays false and the normal domain is
        // verified.
        try {
            compareDate()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        binding.setIsLoginWithbrowserVisible(isLoginWithBrowserFlowEnable)
        // While the browser flag is still null, the ?: true default shows the loader.
        showHideLoading(isLoginWithBrowserFlowEnable ?: true)
        mWebView = binding.getRoot().findViewById<WebView>(R.id.webView)
        setupObservers()
        intentValues()
        // A deep-link launch skips domain verification and exchanges the supplied code directly.
        // An absent code is sent as an empty string.
        if (isComingFromDeepLink) {
            getRefreshTokenFromServer(code ?: "", isComingFromDeepLink)
            binding.setIsLoginWithbrowserVisible(false)
        } else {
            callVerificationDomainApi()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static reference only when it still points here, so a newer login screen
        // created before this one is destroyed keeps its own.
        if (current?.get() === this) current = null
        clearAllWebViewThings()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Browser logins return here as a redirect intent delivered to the screen that is already
        // running.
        checkForLoginScreen(intent)
    }

    /**
     * Accepts a redirect only when a client secret is stored and the URI has scheme exampleapp,
     * authority oauth, a path, a code and a state equal to the value setUpUI last stored. For
     * example, a redirect carrying the state of an earlier setUpUI call is rejected. Returns true
     * only when the token exchange was started.
     */
    private fun checkForLoginScreen(intent: Intent?): Boolean {
        if (intent != null) {
            if (intent.data != null && CoroutineLauncher.hasText(LoginPreferences.getcsecId())) {
                val uri: String? = intent.data!!.authority
                val scheme = intent.data!!.scheme
                val path = intent.data!!.path
                val verify = intent.data!!.getQueryParameter("code")
                val state = intent.data!!.getQueryParameter("state")

                if (CoroutineLauncher.hasText(uri) && CoroutineLauncher.hasText(scheme) && CoroutineLauncher.hasText(path) && CoroutineLauncher.hasText(
                        verify
                    ) && scheme == "exampleapp" && uri == "oauth" &&
                    CoroutineLauncher.hasText(state) && state == AppConfigStore.pendingAppName
                ) {
                    // A null share flag is passed on as false.
                    doAfterSuccessLoginFromBrowser(verify ?: "", shareBoolean ?: false)
                    return true
                }
            }
        }
        return false
    }

//region post Logic
    @Throws(ParseException::class)
    fun compareDate() {
        // Formatting the current time and parsing it back drops milliseconds, so both sides are
        // compared at second precision. datecheck becomes true only when now is strictly earlier
        // than LAST_DATE, and an unparsable value throws ParseException to the caller.
        val dateFormat =
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss", getLocaleFor(this))
        val dateOne = dateFormat.format(Date())
        val dateTwo = getProperty("LAST_DATE")
        datecheck = dateFormat.parse(dateOne).compareTo(dateFormat.parse(dateTwo)) < 0
    }

    /**
     * Calls the org verification API, using the demo domain while the demo period
     * is active or when a demo login is forced.
     */
    private fun callVerificationDomainApi() {
        // Starts the API-driven loader, which shows even in browser mode, and clears any earlier
        // error state before the request.
        showHideLoading(true, true)
        binding.isErrorCame = false;
        AUTH_KEY = CommonUtils.getUniqueInt()
        // The demo domain overrides any email from the launch bundle. Without demo conditions,
        // email keeps the value set by intentValues or getBundle.
        if (datecheck) {
            email = getProperty("DEMO_DOMAIN")
        } else if (intent.getBundleExtra("login_bundle")?.getBoolean(
                "forceDemoLogin",
                false
            ) == true
        ) {
            email = getProperty("DEMO_DOMAIN")
        }
        // A null email is sent as an empty string.
        mViewModel.callOrgVerificationApi(datecheck, email ?: "", AUTH_KEY)
    }

    fun downloadCSSAndJSFile() {
        // Requests the web assets only when both the base URL and the package version are stored.
        // Otherwise nothing is downloaded.
        val baseUrl = LoginPreferences.getBaseUrl();
        val packageVersion = LoginPreferences.getPackageVersion();
        if (CoroutineLauncher.hasText(baseUrl) && CoroutineLauncher.hasText(packageVersion)) {
            mViewModel.downloadWebAssets(baseUrl, packageVersion);
        }
    }

    fun doAfterSuccessLoginFromBrowser(code: String, isShareIntent: Boolean) {
        // Records whether the login was opened for a share, which handleNextScreenNavigation later
        // reads. It also hides the browser-login button while the exchange runs.
        this.shareBoolean = isShareIntent
        binding.setIsLoginWithbrowserVisible(false)
        getRefreshTokenFromServer(code, true)
    }

    fun handleAnalyticsForLoginAfterSuccess() {
        // Records a successful login status, starts an analytics session, and then logs the login
        // event tagged with the logging user id.
        val event: ConfigState =
            ConfigState()
        event.setEvent(AnalyticsEvent.loginStatus)
        event.newListener().success()
        AnalyticsTracker.getInstance().startSession()

        val sfUserId: String = LoggingUtils.getSfUserId()
        val bundle = Bundle();
        bundle.putString("user_id", sfUserId)
        AppContext.instance.analytics.logEvent(AnalyticsEventNames.getEventName("EVENT_LOGIN"), bundle)
    }

    private fun intentValues() {
        // Reads only the share state, the deep-link state and the email from the launching intent.
        // The URL, client id and browser flag come from getBundle. The as? cast leaves shareIntent
        // null when the stored value is not an Intent.
        val bundle = intent.getBundleExtra("login_bundle")
        if (bundle != null) {
            shareBoolean = bundle.getBoolean("param7")
            isComingFromDeepLink = bundle.getBoolean("param8")
            if (bundle.get("param8") != null) {
                shareIntent = bundle.get("param8") as? Intent
            }
            email = bundle.getString("param5")
        }
    }

    fun saveResponseData(verifyEmailResponse: BaseResponse<VerifyEmailResult>) {
        val result = verifyEmailResponse.result
        // Runs on the IO dispatcher. The verify result is handed to the view model before the
        // OAuth bundle task is started.
        lifecycleScope.launch(Dispatchers.IO) {
            mViewModel.saveVerifyEmailResult(result)
            // the reply's encrypted org settings become the login bundle, which opens the sign-in page
            app.login.BuildOAuthBundleTask(app.organisation2.OrganisationInfo(result?.orgId, result?.orgInfo), this@LoginActivity).run()
        }
    }

    fun saveToken(token: AuthorizationResponse) {
        // Tokens are kept only when both are present. The access token is stored only when it is
        // non-empty, and both are written to the database only when shouldStoreTokens allows it.
        if (token.accessToken != null && token.refreshToken != null) {
            token.accessToken?.let {
                if (it.isNotEmpty()) {
                    AppConfigStore.accessToken = it
                    if (LoginPreferences.shouldStoreTokens()) {
                        DatabaseHelper.getInstance().saveValue("AccessToken", it)
                    }
                }
            }
            AppConfigStore.refreshToken = token.refreshToken
            if (LoginPreferences.shouldStoreTokens()) {
                DatabaseHelper.getInstance().saveValue("RefreshToken", AppConfigStore.refreshToken)
            }

            // Marks the account active and records the instance URL that came back with the token.
            LoginPreferences.getInstance().setAccountStatus("Active")
            LoginPreferences.getInstance().setInstanceUrl(token.instanceUrl)

            if (!email.isNullOrEmpty()) {
                LoginPreferences.getInstance().setEmail(email ?: "")
            }
        }

        // The org info request is launched in every case, including when a token was missing.
        lifecycleScope.launch { mViewModel.getOrgInfo() }
    }

    fun logLoginData(message: String) {
        LoggingUtils.logInfo("Login", message)
    }

    fun checkNetworkError() {
        // Checks connectivity again at call time. When offline, it shows a toast and leaves
        // through onBackPressed.
        if (!CommonUtils.isNetworkConnected()) {
            BindingAdapters.showToast(
                this,
                getString(R.string.internet_fail)
            )
            onBackPressed()
        }
    }

    private fun setupObservers() {
        // Launches the three collectors in lifecycleScope, so they are cancelled together with the
        // activity.
        setObserverForObserverToken()
        setObsrevrForOrgInfo()
        setupObserversForVerifyEmail()
    }

    private fun setupObserversForVerifyEmail() {
        this.lifecycleScope.launch {
            LifecycleLoginObserver(this@LoginActivity)()
        }
    }

    /**
     * Prepares the embedded login page. The user agent carries the OS release and, when the
     * package lookup succeeds, the app version. JavaScript and DOM storage are enabled, while
     * cache, SSL choices, history, form data and cookies are wiped and saving of form data and
     * passwords is turned off, so each load starts without a stored session.
     */
    @SuppressLint("NewApi", "SetJavaScriptEnabled")
    private fun setupWebView() {
        mWebView.setWebViewClient(LoginWebViewClient(this, 0))

        val settings: WebSettings = mWebView.getSettings()
        val release = Build.VERSION.RELEASE
        var userAgent =
            "Mozilla/5.0 (Android" + release + ";) Version/4.0 Khrome/13.0.766.0 (Example Native Mobile App - Android)"
        // If the version lookup throws, the user agent without the version suffix is kept.
        try {
            userAgent = "Mozilla/5.0 (Android " + release +
                ";) Version/4.0 Khrome/13.0.766.0 (Example Native Mobile App - Android v" +
                packageManager.getPackageInfo(packageName, 0).versionName + ")"
        } catch (e: Exception) {
            LoggingUtils.logException(e)
            e.printStackTrace()
        }
        settings.setUserAgentString(userAgent)
        mWebView.getSettings().setJavaScriptEnabled(true)
        mWebView.getSettings().setDomStorageEnabled(true)
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        // The view stays hidden at this point; setUpUI loads the URL into it right after this
        // setup.
        mWebView.setVisibility(View.GONE)
        mWebView.clearCache(true)
        mWebView.clearSslPreferences()
        mWebView.clearHistory()
        mWebView.clearFormData()
        removeAllCookie()
        mWebView.getSettings().setSaveFormData(false)
        mWebView.getSettings().setSavePassword(false)

        mWebView.setScrollbarFadingEnabled(false)
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
    }

    /**
     * For Cleanup
     */
    private fun clearAllWebViewThings() {
        // Called from onDestroy. If mWebView was never assigned, the lateinit access throws
        // UninitializedPropertyAccessException, a RuntimeException that is caught below. Any other
        // Throwable is swallowed too, so destruction continues.
        try {
            mWebView.clearCache(true)
            mWebView.clearSslPreferences()
            mWebView.clearHistory()
            mWebView.clearFormData()

            removeAllCookie()
        } catch (e1: RuntimeException) {
            e1.printStackTrace()
        } catch (e1: CloneNotSupportedException) {
            e1.printStackTrace()
        } catch (r: Throwable) {
        }
    }

    @SuppressLint("NewApi")
    private fun removeAllCookie() {
        val cookieManager: CookieManager = CookieManager.getInstance()
        // Cookie removal is asynchronous. The flush is launched from its callback on the IO
        // dispatcher, so the store is written only after the cookies are gone.
        cookieManager.removeAllCookies { aBoolean ->
            lifecycleScope.launch(
                Dispatchers.IO
            ) { cookieManager.flush() }
        }
    }

    private fun handleClickListener() {
        // Try again opens the authorize page with no delay. Verify runs domain verification again
        // with a fresh AUTH_KEY.
        binding.tryAgainButton.setOnClickListener { v: View? -> setUpUI(true) }
        binding.backButton.setOnClickListener { v: View? -> onBackPressed() }
        binding.verifyButton.setOnClickListener { v: View? -> callVerificationDomainApi() }
    }

    //endregion
    private fun checkNetworkState() {
        // Repeats the connectivity setup from onCreate on a fresh ConnectionLiveData, with the
        // same reconnect and loss rules.
        connectionLiveData = ConnectionLiveData(this)
        if (CommonUtils.isNetworkConnected()) {
            isAlreadyConnected = true
        }
        connectionLiveData.observe(this) { isNetworkAvailable: Boolean? ->
            if (isNetworkAvailable == true) {
                if (datecheck && !isAlreadyConnected) {
                    if (isAuthTokenApiCalled) {
                        if (tokenApiCount < 2) {
                            getRefreshTokenFromServer("", true)
                        }
                    } else {
                        setUpUI(false)
                    }
                }
            } else {
                isAlreadyConnected = true
                checkNetworkError()
            }
        }
    }

    fun getRefreshTokenFromServer(
        code: String,
        isComingFromBrowserLogin: Boolean
    ) {
        // Each call stores the code, counts toward the two-call reconnect limit and marks the
        // exchange as started, all before the request is sent.
        showHideLoading(true, true)
        LoginPreferences.getInstance().setAuthCode(code)

        tokenApiCount++
        val map: HashMap<String, String> = getRefreshTokenRequest(code)
        isAuthTokenApiCalled = true
        // INVISIBLE hides the WebView and the wait layout but keeps their layout space.
        mWebView.visibility = View.INVISIBLE
        binding.waitForAuthLayout.visibility = View.INVISIBLE
        // Only in browser mode does the binding learn whether this exchange came from a browser
        // redirect.
        if (isLoginWithBrowserFlowEnable == true) {
            binding.isComingFromBrowserFlow = isComingFromBrowserLogin
        }
        // The token path is appended directly to the login URL, so that URL must supply the
        // separating slash.
        mViewModel.getRefreshToken(
            LoginPreferences.getInstance().getLoginUrl() + "services/oauth2/token",
            map
        )

        val bundle = intent.getBundleExtra("login_bundle")
        // A forced demo login is remembered as demoLogin in the user preferences as soon as the
        // exchange starts.
        if (bundle != null && bundle.getBoolean("forceDemoLogin", false)) {
            PreferenceHelper.putBoolean(
                AppPrefs.userPrefs,
                "demoLogin",
                true
            )
        }
    }

    private fun getRefreshTokenRequest(code: String): HashMap<String, String> {
        // Builds the authorization-code grant form. Only %3D is turned back into =, so a code
        // ending in %3D%3D is sent ending in ==, and other escapes stay as received. redirect_uri
        // is chosen by the same flag as in setUpUI, because OAuth 2.0 requires it to match the one
        // sent to the authorize endpoint.
        val map = HashMap<String, String>()
        map["grant_type"] = "authorization_code"
        map["client_secret"] = LoginPreferences.getcsecId()
        val decodedString = code.replace("%3D", "=")
        map["code"] = decodedString
        map["client_id"] = LoginPreferences.getClientId()
        map["redirect_uri"] =
            if(isLoginWithBrowserFlowEnable == true) "exampleapp://oauth/success"
            else "https://login.salesforce.com/services/oauth2/success"
        return map
    }

    private fun setObsrevrForOrgInfo() {
        // Started once from setupObservers and cancelled with the activity's lifecycleScope, like
        // the token collector below.
        this.lifecycleScope.launch {
            CollectOrgFlowTask(this@LoginActivity).run()
        }
    }

    private fun setObserverForObserverToken() {
        this.lifecycleScope.launch {
            CollectTokenFlowTask(this@LoginActivity).run()
        }
    }

    fun saveOrgData(orgInfoNew: BaseResponse<OrgInfoDetail>) {
        // Saving org info completes before the login's success step (config, popular searches,
        // people, sites, analytics, then navigation), so the next screen reads the stored values.
        lifecycleScope.launch {
            mViewModel.saveOrgInfo(orgInfoNew)
            app.login.LoginSuccessTask(orgInfoNew, this@LoginActivity).run()
        }
    }

    //region
    private fun handleError(errorCode: Int?, errorMessages: String?) {
        // Handles errors that are not connectivity errors. The loader is hidden, a generic toast
        // is shown and the message is logged as an exception. A failure status is recorded with
        // the response code in timeoutMs and the message in detail, and the screen is closed.
        showHideLoading(false, true)
        BindingAdapters.showToast(this, getString(R.string.error_something_went_wrong_try_later))
        LoggingUtils.logException(Exception(errorMessages))
        val event: ConfigState =
            ConfigState()
        event.setEvent(AnalyticsEvent.loginStatus)
        event.timeoutMs = errorCode
        event.detail = errorMessages.orEmpty()
        event.newListener().failure()
        onBackPressed()
    }

    private fun handleFailure(
        apiType: Int,
        errorCode: Int?,
        errorMessages: String?
    ) {
        // Handles connectivity failures. apiType 0 logs an email verification error, clears the
        // logged-in flag and resets the analytics session, while any other apiType posts
        // PostRunnable(5) to the main thread. Both paths then record the failure event, show the
        // network error and close the screen.
        showHideLoading(false, true)
        if (apiType == 0) {
            logLogoutData("In email verification token response error " + LoginPreferences.getLoginState())
            DrawableUtils.setLoggedIn(false)
            AnalyticsTracker.getInstance().resetSession()
        } else {
            Handler(Looper.getMainLooper()).post(
                PostRunnable(5)
            )
            logLogoutData("Error in profile details or app config api")
        }

        val event: ConfigState =
            ConfigState()
        event.setEvent(AnalyticsEvent.loginStatus)
        event.timeoutMs = errorCode
        event.detail = errorMessages.orEmpty()
        event.newListener().failure()
        showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
        onBackPressed()
    }

    fun setUpUI(isFromTryAgain: Boolean) {
        // The first call waits 2 seconds before opening the page and try again waits none. A delay
        // of 2 becomes TimeUnit.SECONDS.toMillis(2) = 2000 ms.
        val delay: Long = if (isFromTryAgain) 0 else 2
        // A random value becomes the OAuth state; checkForLoginScreen accepts only a
        // redirect carrying this exact value, so each call invalidates earlier links.
        AppConfigStore.pendingAppName = UUID.randomUUID().toString()

        // Fills the client id, the URL-encoded redirect and the state into the authorize query.
        // The redirect must equal the one later sent in getRefreshTokenRequest.
        val url = String.format(
            "services/oauth2/authorize?response_type=code&client_id=%1\$s&display=touch&redirect_uri=%2\$s&state=%3\$s",
            clientId,
            URLEncoder.encode(
                if(isLoginWithBrowserFlowEnable == true) "exampleapp://oauth/success"
                else "https://login.salesforce.com/services/oauth2/success",
                "UTF-8"
            ),
            AppConfigStore.pendingAppName
        )

        // The query path is appended directly to shortUrl, which getBundle reads from the bundle.
        val openUrl = shortUrl + url
        // Browser mode posts three main-thread runnables: the external view intent after 0 or 2000
        // ms, an empty step after 2000 ms, and another empty step after 5000 ms (0 on try again).
        if (isLoginWithBrowserFlowEnable == true) {
            val setUpUIActionOne = Runnable { }

            val setUpUIActionTwo = Runnable { }

            val openExternalUrl = Runnable {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(openUrl))
                // When no app can open the URL, the exception is only printed and the screen stays
                // as it is.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }


            Handler(Looper.getMainLooper()).postDelayed(
                openExternalUrl,
                TimeUnit.SECONDS.toMillis(delay)
            )

            Handler(Looper.getMainLooper())
                .postDelayed(
                    setUpUIActionTwo,
                    TimeUnit.SECONDS.toMillis(2)
                )

            Handler(Looper.getMainLooper())
                .postDelayed(
                    setUpUIActionOne,
                    TimeUnit.SECONDS.toMillis(if (!isFromTryAgain) 5 else 0)
                )
        } else {
            // WebView mode resets the view before every load, and the blank load comes before the
            // real one.
            setupWebView()
            mWebView.loadUrl("")
            mWebView.loadUrl(CommonUtils.prepareUrl(openUrl))
        }

        // Counted as a login screen view on every call, retries included.
        AnalyticsTracker.getInstance().trackScreen(this, LoginScreen.Login.toString(), null)
    }

    fun logLoginError(message: String) {
        LoggingUtils.logError("Login", message)
    }


    fun handleApiError(
        apiType: Int,
        throwable: Throwable?,
        responseCode: Int?,
        message: String?
    ) {
        // Errors are split by the throwable's message: only ERROR_INTERNETCONNECTION goes to
        // handleFailure. Any other message, or a null throwable, goes to handleError.
        if (throwable?.message == "ERROR_INTERNETCONNECTION") {
            handleFailure(apiType, responseCode, message)
        } else {
            handleError(responseCode, message)
        }
    }

    fun setIsErrorCame(errorCame: Boolean) {
        binding.isErrorCame = errorCame
    }

    fun showHideLoading(show: Boolean, isFromApi: Boolean = false) {
        // In browser mode, only API-driven calls change the loader. For example,
        // showHideLoading(true) does nothing there, while showHideLoading(true, true) shows it.
        if (isLoginWithBrowserFlowEnable != true || isFromApi) {
            binding.setShowLoader(show)
        }
    }

    private fun startMaintenanceActivity(
        putMsg: String,
        preference: Boolean
    ) {

        // The message key carries the flag value and comingfrom names the sync-server origin. This
        // screen finishes after starting the maintenance screen.
        val intent = Intent(this, MaintenanceModeActivity::class.java)
            .putExtra(putMsg, preference)
            .putExtra(
                "comingfrom",
                "syncserver"
            )

        startActivity(intent)
        finish()
    }

    fun handleNextScreenNavigation(instance: LoginPreferences) {
        // Checks run in order: maintenance mode, then segmentation in progress, then an enabled
        // segment with an empty id. The first match opens MaintenanceModeActivity and returns.
        // Otherwise sync starts, and home opens only if the screen is at least STARTED and the
        // user id is non-empty. In every other case the screen just finishes.
        when {
            LoginPreferences.isMaintenanceMode() -> {
                startMaintenanceActivity(
                    "comingforMaintainance",
                    LoginPreferences.isMaintenanceMode()
                )
                return
            }
            LoginPreferences.isSegmentationInProgress() -> {
                startMaintenanceActivity(
                    "issegmentationInProgress", LoginPreferences.isSegmentationInProgress()
                )
                return
            }
            instance.isSegmentEnabled() -> {
                val segmentID: String = LoginPreferences.getSegmentId()
                if (segmentID.isEmpty() || LoginPreferences.getSegmentId() == null) {
                    startMaintenanceActivity(
                        "segmentFailed",
                        instance.isSegmentEnabled()
                    )
                    return
                }
            }
        }

        val syncManager: SyncManager =
            SyncManager.getInstance()
        val isShare: Boolean = shareBoolean ?: false
        val mShareIntent: Intent? = shareIntent

        syncManager.startApp()

        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (LoginPreferences.getInstance().getUserId() != null && !LoginPreferences.getInstance().getUserId().equals(
                    "",
                    ignoreCase = true
                )
            ) {
                if (!isShare) {
                    // A normal login seeds the home cache with an empty HomeViewData serialized to
                    // JSON. It marks login done, records whether notifications are allowed, and
                    // opens home tagged from_login.
                    val homePageDataModel = HomeViewData()
                    DatabaseHelper.getInstance().insertHomeCaching(
                        HomeCaching(
                            "HomeTable",
                            JsonSerializer().toJson(homePageDataModel)
                        )
                    )

                    CommonUtils.isLoginDone = true

                    AnalyticsTracker.getInstance().setNotificationsEnabled(
                        NotificationManagerCompat.from(
                            AppContext.instance
                        ).areNotificationsEnabled()
                    )
                    LoginPreferences.setLoginCompleted()
                    val homeIntent = Intent(
                        this,
                        Home_BaseActivity::class.java
                    )
                    homeIntent.putExtra(
                        "coming_form",
                        "from_login"
                    )
                    startActivity(homeIntent)
                    overridePendingTransition(0, 0)
                } else {
                    val intent =
                        Intent(this, Home_BaseActivity::class.java)
                    // A share login forwards the share intent's action and type, and passes the
                    // intent itself under shareKey. The !! throws if shareBoolean is true but no
                    // share intent was read.
                    intent.action = mShareIntent!!.action
                    intent.type = mShareIntent.type
                    intent.putExtra(
                        "coming_form",
                        "from_login"
                    )
                    val bundle = Bundle()
                    bundle.putParcelable("shareKey", mShareIntent)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
        finish()
    }

    fun logLogoutData(message: String) {
        LoggingUtils.logInfo("Logout", message)
    }
    //endregion

    fun getProperty(key: String?): String? {
        // Reads the demodomain.properties asset afresh on every call, and a key absent from the
        // file returns null. use closes the stream even when loading fails.
        val properties: Properties = Properties()
        val assetManager: AssetManager = this.assets
        val inputStream: InputStream = assetManager.open("demodomain.properties")
        inputStream.use { properties.load(it) }
        return properties.getProperty(key)
    }

    fun getBundle(bundle: Bundle) {
        // getBoolean returns false for a missing key, so after this call the browser flag is never
        // null.
        shortUrl = bundle.getString("param1")
        clientId = bundle.getString("client_id")
        isLoginWithBrowserFlowEnable = bundle.getBoolean("param4")
        email = bundle.getString("param5")
        code = bundle.getString("code")
        autoFillDomain = bundle.getBoolean("param6")
        shareBoolean = bundle.getBoolean("param7")
        isComingFromDeepLink = bundle.getBoolean("param8")
        if (bundle.get("param8") != null) {
            shareIntent = bundle.get("param8") as? Intent
        }

        //hide_show_webViewBrowserLoading
        binding.setIsLoginWithbrowserVisible(isLoginWithBrowserFlowEnable)
        // The loader ends hidden in both cases. With the flag false, showHideLoading(false) hides
        // it. With the flag true, that non-API call is skipped and setShowLoader(false) below
        // hides it.
        showHideLoading(isLoginWithBrowserFlowEnable ?: true)

        if (isLoginWithBrowserFlowEnable == true) {
            binding.setShowLoader(false)
        }
    }

    override fun onBackPressed() {
        // Does not call super. It posts an OnBoardingEventModel carrying the launching intent's
        // EXTRA_INTENT, or null when there is none, then finishes and empties the login bundle.
        val b = intent
        var i: Parcelable? = null
        if (b != null) {
            if (b.hasExtra(Intent.EXTRA_INTENT)) {
                i = b.getParcelableExtra<Parcelable>(Intent.EXTRA_INTENT)
            }
        }

        ErrorReportLambda.getInstance()?.post(OnBoardingEventModel(shareIntent = i as Intent?))
        finish()
        val bundle: Bundle? = intent.getBundleExtra("login_bundle")
        if (bundle != null) {
            bundle.clear()
        }
    }

    companion object {
        // The login screen on display, for the delayed browser-login steps that app.dispatch.PostRunnable
        // runs (kinds 7 and 8) without a reference to it.
        private var current: java.lang.ref.WeakReference<LoginActivity>? = null

        // The browser has had time to open: the screen stops its loader and offers the
        // login-with-browser button again, for a user who comes back without having logged in.
        @JvmStatic
        fun resumeLoginFlow() {
            // Returns quietly when no screen is registered or the registered one has been
            // collected.
            val activity = current?.get() ?: return
            activity.showHideLoading(false, true)
            activity.binding.setIsLoginWithbrowserVisible(true)
        }

        // setUpUI's first browser-login step, which the screen leaves empty (its Runnable { }).
        @JvmStatic
        fun emptySetUpUIActionOne() {
        }

        // The screen's three button handlers (try again, back, verify domain) in the static form
        // LoginClickListener calls.
        @JvmStatic
        fun onRetryClicked(activity: LoginActivity, view: View?) = activity.setUpUI(true)

        @JvmStatic
        fun onBackClicked(activity: LoginActivity, view: View?) = activity.onBackPressed()

        @JvmStatic
        fun onVerifyDomainClicked(activity: LoginActivity, view: View?) = activity.callVerificationDomainApi()
    }
}
