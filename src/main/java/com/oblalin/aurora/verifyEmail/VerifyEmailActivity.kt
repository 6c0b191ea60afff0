/*
 * Routes the user from email verification to a login screen. onCreate cancels all notifications,
 * detects a share flow from the launching intent, packs the share and demo-login flags into a
 * bundle and calls navigateToLogin. navigateToLogin picks the login activity from the app state (1
 * or 2), then finishes this one. The companion's applyLoginConfig copies org login settings from a
 * JSON config into the store for the current state. It calls sendInstallEvent when no install
 * event has been recorded and an org id is stored. handleVerifyResult hands the org info to
 * OrgSsoRedirect.
 */
package com.oblalin.aurora.verifyEmail

import analytics2.AnalyticsEvent
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import base.AppContext
import app.core.prefs.AppPrefs
import com.oblalin.aurora.application.App
import com.oblalin.aurora.base.NetworkActivity
import com.oblalin.aurora.sfcore.loginflow.LoginActivity
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity
import strings.StringUtils
import events.EventNames
import app.connectivity.ConfigState
import installs.InstallTracker
import org.json.JSONObject
import helpers.PrefUtils
import app.core.session.SessionUtils
import app.data2.SettingsStore
import app.database.queries.DatabaseCache
import app.config.AppConfigStore
import sfstore.SfPreferences
import app.analytics.AnalyticsTracker
import utils.AppUtils
import app.database.queries2.CacheRepository
import app.config2.AppConfig
import app.net.AppPreferences
import app.organisation.OrganisationInfo
import app.verifyemail.OrgSsoRedirect

class VerifyEmailActivity : NetworkActivity() {
    /**
     * Stays null unless onCreate detects a share flow; the bundle reads null as false.
     */
    var isShareFlow: Boolean? = null
    /**
     * The nested intent carried in EXTRA_INTENT during a share flow, forwarded as "param8".
     */
    var shareIntent: Intent? = null
    var isFlagSet = false
    var pendingUrl = ""
    var shareMessage = ""

    /** This screen sets no content view, so the binding is never set; reading it throws. */
    lateinit var binding: app.databinding.VerifyEmailBinding

    /**
     * Created on first access; not cancelable, so only hideProgressDialog closes it.
     */
    val progressDialog: Dialog by lazy {
        Dialog(this).apply {
            setCancelable(false)
        }
    }

    private val deferredState: Int by lazy {
        App.currentState()
    }

    public override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // Failures here are only printed, so the screen still goes on to login.
        try {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        // A share flow needs "coming_form" to contain "writePost" (any case) and "SHARE_FLOW" to
        // contain "shareflow" (exact case). For example, "WritePostScreen" with "shareflow_img"
        // sets isShareFlow to true.
        if (intent?.extras != null && getIntent().getStringExtra("coming_form") != null && getIntent().getStringExtra("coming_form").contains("writePost", ignoreCase = true)) {
            val shareFlow = intent?.getStringExtra("SHARE_FLOW")
            if (shareFlow != null && shareFlow.isNotEmpty() && shareFlow.contains("shareflow")) {
                // The extras are known to be non-null from the check above; a non-Intent value
                // under EXTRA_INTENT throws ClassCastException.
                shareIntent = intent.extras!!.get(Intent.EXTRA_INTENT) as Intent?
                isShareFlow = true
            }
        }
        // This bundle travels to the login screen under "login_bundle".
        val extras = Bundle().apply {
            putString("redirect_url", "")
            putBoolean("param7", isShareFlow ?: false)
            putParcelable("param8", shareIntent)
            putBoolean("forceDemoLogin", intent.getBooleanExtra("forceDemoLogin", false))
            putString("param5", "abc@company.example")
        }
        // Reads the state fresh rather than using deferredState.
        navigateToLogin(App.currentState(), extras)
    }

    /**
     * State 1 opens LoginActivity and state 2 opens ZeusLoginActivity. Any other value starts
     * nothing and leaves this activity open, unless forceDemoLogin is set. For example, state 2
     * with forceDemoLogin opens LoginActivity and sets the state to 1.
     */
    fun navigateToLogin(loginType: Int, extras: Bundle) {
        var loginintent: Intent? = null
        if (loginType == 1) {
            loginintent = Intent(this, LoginActivity::class.java)
        } else if (loginType == 2) {
            loginintent = Intent(this, ZeusLoginActivity::class.java)
        }
        if (extras.getBoolean("forceDemoLogin")) {
            loginintent = Intent(this, LoginActivity::class.java)
            App.setState(1)
        }
        loginintent?.let {
            it.putExtra("login_bundle", extras)
            startActivity(it)
            // Finishing after the start takes this screen off the back stack.
            finish()
        }
    }

    /**
     * Marks the install event as sent in InstallTracker and in the "installEventSent" pref, and
     * logs it with the user id. It then dispatches a ConfigState carrying the work-email-login
     * event, shareMessage and status "yes".
     */
    fun sendInstallEvent() {
        InstallTracker.getInstance().markInstallEventSent()
        val bundle = Bundle().apply {
            putString("user_id", SessionUtils.getUserId())
        }
        AppContext.instance.analytics.logEvent(EventNames.forKey("EVENT_INSTALL"), bundle)
        AppPrefs.prefs.edit().putBoolean("installEventSent", true).apply()
        val state = ConfigState()
        state.setEvent(AnalyticsEvent.workEmailLogin)
        state.message = shareMessage
        state.status = "yes"
        state.newListener().dispatch()
    }

    /**
     * Handles the org settings the email verification returned: decodes them, stores the login
     * config and opens the matching login screen. Suspends; called off the main thread.
     */
    suspend fun handleVerifyResult(orgInfo: OrganisationInfo?) {
        OrgSsoRedirect(orgInfo, this).redirect()
    }

    fun hideProgressDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * org.json getString throws when a key is missing, so "org_sf_oauth_url" and "client_id"
         * are required before any branch runs. A key missing later in a branch throws after the
         * earlier values are already stored.
         */
        fun applyLoginConfig(activity: VerifyEmailActivity, config: JSONObject) {
            val oauthUrl = config.getString("org_sf_oauth_url")
            val clientId = config.getString("client_id")
            val state = App.currentState()
            // State 1 writes to SfPreferences and state 2 to AppPreferences; any other state
            // stores nothing.
            if (state == 1) {
                val prefs = SfPreferences.getInstance()
                val secret = config.getString("client_secret")
                // The secret is kept only when valid, and the cached "csec" copy is updated only
                // for a logged-in user.
                if (StringUtils.isValidText(secret)) {
                    AppConfigStore.clientSecret = secret
                    if (prefs.isUserLoggedIn) {
                        DatabaseCache.getInstance().updateValues("csec", secret)
                    }
                }
                prefs.orgSfInstanceUrl = oauthUrl
                prefs.clientId = clientId
                prefs.orgIdFromEmail = config.getString("org_id")
                prefs.orgName = config.getString("org_name")
                prefs.markEmailActivityPlayed()
                // The key is optional: a value of 0 stores isApex true, and any other integer (for
                // example 1) stores false.
                if (config.has("rest_api_required")) {
                    val apiRequired = config.getInt("rest_api_required") == 0
                    PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isApex", apiRequired)
                }
                prefs.restServicesBaseUrl = config.getString("simpplr_rest_services_base_url")
                prefs.baseUrl = config.getString("simpplr_base_url")
                // Sent at most once per flag. It also needs a non-empty org id, which was just
                // written from "org_id".
                if (!(AnalyticsTracker.getInstance().prefs as SharedPreferences).getBoolean("installEventSent", false)) {
                    val orgId = prefs.orgIdFromEmail
                    if (!orgId.isNullOrEmpty()) {
                        activity.sendInstallEvent()
                    }
                }
            } else if (App.currentState() == 2) {
                val secret = config.getString("client_secret")
                if (AppUtils.isValidString(secret)) {
                    AppConfig.clientSecret = secret
                    if (AppPreferences.isUserLoggedIn()) {
                        CacheRepository.getInstance().saveKeyValue("csec", secret)
                    }
                }
                AppPreferences.setOrgSfInstanceUrl(oauthUrl)
                AppPreferences.setClientId(clientId)
                AppPreferences.setOrgIdFromEmail(config.getString("org_id"))
                AppPreferences.setOrgName(config.getString("org_name"))
                AppPreferences.markEmailActivityPlayed()
                // This branch saves the REST services URL as the base URL and has no
                // "simpplr_base_url" or "rest_api_required" handling.
                AppPreferences.setBaseUrl(config.getString("simpplr_rest_services_base_url"))
                // Required here as well; getString throws if it is absent.
                val assetBaseUrl = config.getString("asset_base_url")
                if (assetBaseUrl != null) {
                    AppPreferences.setBaseUrlInternalLink(assetBaseUrl)
                }
                if (!(SettingsStore.getPrefsInstance().prefs as SharedPreferences).getBoolean("installEventSent", false)) {
                    val orgId = AppPreferences.getOrgIdFromEmail()
                    if (orgId.isNotEmpty()) {
                        activity.sendInstallEvent()
                    }
                }
            }
        }
    }
}
