/*
 * Shows the launch screen and decides where the app goes next: a login screen, a status screen
 * (maintenance, segmentation in progress, segment failure) or the home screen. onCreate sizes the
 * logo and starts background loads in the view model for the current App.version. It then either
 * launches startup flows (network up, version 1, logged in) or posts handleLaunchRedirection after
 * splashDelayMillis. handleLaunchRedirection, handleLaunchRedirectionOnError, handleLaunch and
 * getBasicOrgInfoAtStartUp all branch on the same three EndpointConfig flags and the access code,
 * and end in startApp, a flow launch or a login intent.
 */
package com.oblalin.aurora.splash

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import branding.LogoDownloader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.g_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.application.App
import com.oblalin.aurora.base.NetworkActivity
import com.oblalin.aurora.deeplink.DeepLinkHandlerActivity
import app.util.AppUtils
import common.ViewUtils
import concurrency.CoroutineLauncher
import app.settings.EndpointConfig
import core.BaseApplication
import app.data.HeadersRequestAction
import app.data.MobileContentModel
import app.data.PollTimestampSync
import app.databinding.DeeplinkBinding
import splash.tasks.CheckAppModeTask
import app.devicetoken.MobileContentViewModel
import devicetoken.SyncFeaturesTask
import devicetoken.SyncUserTask
import app.core.ads.ListenerBridge
import helpers.AppUtilsNeutron
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import locale.LocaleManager
import navigation.BindingAdapters
import app.net.AppPreferences as AppPreferencesNeutron
import app.core.state.AppPreferences
import prefs.PreferenceWriter
import reporting.CrashReporter
import app.core.session.SessionUtils
import splash.tasks.CollectConfigFlow
import splash.tasks.CollectSecondaryFlow
import startup.CollectStartupFlow
import splash.tasks.CollectStatusFlow
import strings.StringUtils
import java.util.HashMap

/**
 * Open, and onCreate checks for DeepLinkHandlerActivity: for that subclass it skips the event
 * subscription, loads, version bookkeeping and redirection, and only does the layout and location
 * set-up.
 */
open class SplashActivity : NetworkActivity() {

  /**
   * Created lazily on first access; ViewModelProvider(this) returns the same instance for this
   * activity across configuration changes. Only the version 1 branches use it.
   */
  private val splashViewModel: MobileContentModel by lazy {
    ViewModelProvider(this)[MobileContentModel::class.java]
  }

  /**
   * Only the version 2 branches use this view model: content loading, app-mode check and
   * user/feature syncs.
   */
  val secondaryViewModel: MobileContentViewModel by lazy {
    ViewModelProvider(this)[MobileContentViewModel::class.java]
  }

  /** The first variant's startup view model (version check, config, org info), for the splash tasks. */
  fun configViewModel(): MobileContentModel = splashViewModel
  /**
   * Assigned in onCreate by setContentView; reading it before then, including through
   * hideProgressBar, throws UninitializedPropertyAccessException.
   */
  lateinit var mBinding: DeeplinkBinding

  companion object {
    const val DEFAULT_FLAG = 0
  }

  /**
   * Delay before handleLaunchRedirection runs when onCreate does not launch the startup flows.
   */
  val splashDelayMillis = 300L

  /**
   * Marker looked for as a substring of getPlrUserActive(); when found, the login intent gets the
   * extra "salesforceemail" flag.
   */
  private val inactiveValue = "InActive"

  /**
   * Value of the "comingfrom" extra on every status-screen intent started here.
   */
  private val splashSource = "splash"


  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set after super.onCreate but before setContentView, so the layout is inflated with this
    // theme.
    setTheme(R.style.AppThemeWithoutDarkmodeSplashCustomApp)
    mBinding = DataBindingUtil.setContentView(
      this, R.layout.activity_splash_new
    )

    // getDimension returns pixels as a float; toInt truncates, so 599.7 becomes 599.
    val maxWidthInPx = resources.getDimension(R.dimen.tab_max_width).toInt()

    if (App.version == 1) {
      g_2.v = maxWidthInPx
      AppUtils.maxWidthInPx = maxWidthInPx
    } else if (App.version == 2)
      AppUtilsNeutron.maxWidthInPx = maxWidthInPx

    // Collection is switched on at every launch, before any of the flows below can fail.
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

    val window = window
    // statusBarColor only takes effect when the window draws the system bar backgrounds, so this
    // flag is added first.
    window.addFlags(
      WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
    )
    window.statusBarColor = Color.WHITE

    // The casts assume logoBackground sits in a ConstraintLayout and imageLogo in a
    // RelativeLayout; a different parent in the layout throws ClassCastException here.
    val params = mBinding.logoBackground.layoutParams as ConstraintLayout.LayoutParams
    params.height = ViewGroup.LayoutParams.MATCH_PARENT
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    mBinding.logoBackground.layoutParams = params
    val logoParams = mBinding.imageLogo.layoutParams as RelativeLayout.LayoutParams
    logoParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    logoParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    mBinding.imageLogo.layoutParams = logoParams

    if (this !is DeepLinkHandlerActivity)
    {
      // Every event from the bridge's subject runs handleLaunchRedirectionOnError; the
      // subscription is kept in disposables so it can be disposed with the activity.
      val disposable: Disposable = ListenerBridge.getInstance().eventSubject
        .subscribe { handleLaunchRedirectionOnError() }
      disposables.add(disposable)

      // Assets are downloaded only when already connected and both the instance and package
      // version are valid; fetchGarlanixWebview runs regardless.
      if (App.version == 1) {
        val env = EndpointConfig.selectedInstance
        val orgName = AppPreferences.getPackageVersion()
        if (alreadyConnected && StringUtils.isValid(env) && StringUtils.isValid(
            orgName
          )
        ) {
          splashViewModel.downloadAssets(env, orgName!!)
        }
        splashViewModel.fetchGarlanixWebview()
      } else if (App.version == 2) {
        val sfDomain = EndpointConfig.selectedInstance
        if (alreadyConnected && StringUtils.isValid(sfDomain)) {
          secondaryViewModel.loadMobileContent()
        }
      }


      // Reads the saved "AppVersion" int; a first install has none and reads the default 0.
      val savedVersionCode: Int = if (App.version == 1) {
        BaseApplication.mInstance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("AppVersion", 0)
      } else if (App.version == 2) {
        BaseApplication.mInstance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("AppVersion", 0)
      } else {
        0
      }

      // Any saved value below 47010, including that default 0, marks the app as updated; for
      // example 0 sets the flag and 47010 does not.
      if (savedVersionCode < 47010) {
        if (App.version == 1) {
          AppPreferences.getInstance().setAppUpdated(true)
        } else if (App.version == 2) {
          AppPreferencesNeutron.setAppUpdated(true)
        }
      }

      // Only this case launches the startup flow in the activity scope and PollTimestampSync on
      // the main dispatcher in the view model scope; no delayed redirection is posted then.
      if (AppUtilsNeutron.isNetworkConnected() && (App.version == 1) && EndpointConfig.isUserLoggedIn()) {
        CoroutineLauncher.launch(lifecycleScope, null, null, CollectStartupFlow(this, null), 3)
        CoroutineLauncher.launch(
          splashViewModel.viewModelScope,
          Dispatchers.Main, null,
          PollTimestampSync(splashViewModel, null), 2
        )
      } else {
        // Posting on imageLogo runs the redirection on the main thread once 300 ms have passed.
        val runnable = Runnable { handleLaunchRedirection() }
        mBinding.imageLogo.postDelayed(runnable, splashDelayMillis)
      }
    }

    if (App.version == 1)
      // The observer has no lifecycle owner and an empty body; registering it keeps the location
      // LiveData active.
      BaseApplication.mInstance.locationProvider.getLocationData().observeForever { locationResource -> }
    else if (App.version == 2)
      BaseApplication.mInstance.locationProvider.getLocationData().observeForever { locationResource -> }
  }

  /**
   * Clears the polling flag at every resume; version 2 writes the same key directly to the
   * "NextPageTokenPopular" preferences with mode 0, which is Context.MODE_PRIVATE.
   */
  override fun onResume() {
    super.onResume()
    if (App.version == 1) AppPreferences.setPollingInitiated(
      false
    ) else if (App.version == 2) PreferenceWriter.putBoolean(
      BaseApplication.mInstance, "NextPageTokenPopular", 0, "isPollingInitiated", false
    )
  }

  /**
   * Runs on each bridge event. If any of the three flags is set: when connected, version 1
   * launches the config and status flows and resets the view model, version 2 runs
   * CheckAppModeTask on IO; when not connected, handleLaunch decides. With no flag set it calls
   * handleLaunch only when not connected and otherwise does nothing.
   */
  private fun handleLaunchRedirectionOnError() {
    if (EndpointConfig.isSessionActive() || EndpointConfig.isAccountVerified() || EndpointConfig.isFeatureEnabled()) {
      val tokenCode = EndpointConfig.getAccessCode()
      if (alreadyConnected) {
        if (App.version == 1) {
          CoroutineLauncher.launch(
            lifecycleScope,
            null, null,
            CollectConfigFlow(this, null), 3
          )
          CoroutineLauncher.launch(
            lifecycleScope,
            null, null,
            CollectStatusFlow(this, null), 3
          )
        }
        if (App.version == 1) splashViewModel.resetState()
        else if (App.version == 2) CoroutineLauncher.launch(
          secondaryViewModel.viewModelScope,
          Dispatchers.IO, null,
          CheckAppModeTask(secondaryViewModel, null), 2
        )
      } else {
        handleLaunch()
      }
    } else if (!alreadyConnected) {
      handleLaunch()
    }
  }

  /**
   * With none of the three flags set: a logout extra leads to login, a valid access code leads to
   * startApp, and anything else leads to login. With any flag set it follows the
   * connected/not-connected split of the error handler, except that version 1 launches only the
   * config flow and version 2 only the status flow.
   */
  fun handleLaunchRedirection() {
    if (!EndpointConfig.isSessionActive() && !EndpointConfig.isAccountVerified() && !EndpointConfig.isFeatureEnabled()) {
      val logoutExtra = intent.getStringExtra("logout")
      // Matched with contains, so any extra value holding "logout" as a substring counts.
      if (logoutExtra != null && logoutExtra.contains("logout")) {
        if (App.version == 1) SessionUtils.logEvent("Logout", "getStringExtra=logout ,handleLoginRedirection in splashactivity")
        else if (App.version == 2) CrashReporter.log("Logout", "getStringExtra=logout ,handleLoginRedirection in splashactivity")
        val loginIntent: Intent =
          BindingAdapters.getLoginIntent(this)
        // appUpdate is copied only when the launching intent has it; a missing boolean reads as
        // false.
        if (intent != null && intent.hasExtra("appUpdate")) {
          loginIntent.putExtra("appUpdate", intent.getBooleanExtra("appUpdate", false))
        }
        loginIntent.putExtra("logout", "logout")
        if (EndpointConfig.getPlrUserActive().isNotEmpty() && EndpointConfig.getPlrUserActive().contains(inactiveValue)) {
          loginIntent.putExtra("salesforceemail", "salesforceemail")
        }
        startActivity(loginIntent)
        finish()
      } else if (StringUtils.isValid(EndpointConfig.getAccessCode())) {
        if (App.version == 2) {
          // GlobalScope lets both syncs keep running after startApp finishes this activity.
          CoroutineLauncher.launch(GlobalScope, Dispatchers.IO, null, SyncUserTask(secondaryViewModel, null), 2)
          CoroutineLauncher.launch(GlobalScope, Dispatchers.IO, null, SyncFeaturesTask(secondaryViewModel, null), 2)
        } else if (!StringUtils.isValid(SessionUtils.getSavedLogo())) {
          LogoDownloader.getInstance().download(BaseApplication.mInstance)
        }
        startApp()
      } else {
        if (App.version == 1) SessionUtils.logEvent("Logout", "getCode()=null ,handleLoginRedirection in handlelaunch()in splashactivity")
        else if (App.version == 2) CrashReporter.log("Logout", "getCode()=null ,handleLoginRedirection in handlelaunch()in splashactivity")
        val loginIntent: Intent =
          BindingAdapters.getLoginIntent(this)
        if (StringUtils.isValid(EndpointConfig.getPlrUserActive()) && EndpointConfig.getPlrUserActive().contains(inactiveValue)) {
          loginIntent.putExtra("salesforceemail", "salesforceemail")
        }


        val myIntent = intent
        // gets the previously created intent
        val firstKeyName = "appUpdate"
        // getBoolean returns false for a missing key, so whenever the intent has any extras the
        // login intent gets appUpdate, false if it was absent.
        val value = myIntent.extras
        if (value != null) {
          val appUpdate = value.getBoolean(firstKeyName)
          loginIntent.putExtra(firstKeyName, appUpdate)
        }
        startActivity(loginIntent)
        finish()
      }
    } else {
      val tokenCode = EndpointConfig.getAccessCode()
      if (alreadyConnected) {
        if (App.version == 1) {
          CoroutineLauncher.launch(
            lifecycleScope,
            null, null,
            CollectConfigFlow(this, null), 3
          )
        } else if (App.version == 2) {
          CoroutineLauncher.launch(
            lifecycleScope,
            null, null,
            CollectStatusFlow(this, null), 3
          )
        }
        if (App.version == 1) splashViewModel.resetState()
        else if (App.version == 2) CoroutineLauncher.launch(
          secondaryViewModel.viewModelScope,
          Dispatchers.IO, null,
          CheckAppModeTask(secondaryViewModel, null), 2
        )
      } else {
        handleLaunch()
      }
    }
  }

  /**
   * Without a valid user identifier it logs and opens login. Otherwise it may launch the secondary
   * flow, sends device headers for logged-in version 1 users, marks home as started from splash
   * and opens home unless biometric protection applies.
   */
  private fun startApp() {
    val sfUserId = EndpointConfig.getUserIdentifier()
    if (StringUtils.isValid(sfUserId)) {
      val tokenCode = EndpointConfig.getAccessCode()
      // Versions other than 1 and 2 get an empty, non-null token, so only the access-code check
      // gates the flow for them.
      val authToken = if (App.version == 1) AppPreferences.getAuthToken()
      else if (App.version == 2) AppPreferencesNeutron.getAccessToken()
      else ""
      if (authToken != null && StringUtils.hasValue(
          EndpointConfig.getAccessCode()
        )
      ) {
        CoroutineLauncher.launch(
          lifecycleScope,
          null, null,
          CollectSecondaryFlow(this, null), 3
        )
      }
      if (EndpointConfig.isUserLoggedIn() && App.version == 1) {
        val packageVersion = AppPreferences.getPackageVersion()
        val releaseVersion = AppPreferences.getReleaseVersion()
        var deviceModel = AppPreferences.getDeviceModel()
        var osVersion = AppPreferences.getOsVersion()
        // Headers are sent only when all four stored values are present; one null skips the
        // request.
        if (packageVersion != null && releaseVersion != null && deviceModel != null && osVersion != null) {
          val map = HashMap<String?, String>()
          map["build_number"] = 47010.toString()
          map["release_version"] = releaseVersion
          map["package_version"] = packageVersion
          map["app_platform"] = "Android"
          // the device parts are capped at 15 characters each
          if (deviceModel.length > 15) {
            // For example a 20-character model keeps characters 0 to 14.
            deviceModel = deviceModel.substring(0, 15)
          }
          if (osVersion.length > 15) {
            osVersion = osVersion.substring(0, 15)
          }
          // Joined with single spaces: device name, capped model, capped OS version.
          val deviceDescription = AppUtils.getDeviceName() + " " + deviceModel + " " + osVersion
          // Launched in GlobalScope with IO so the request is not cancelled when this activity
          // finishes just after.
          CoroutineLauncher.launch(
            GlobalScope,
            Dispatchers.IO, null,
            HeadersRequestAction(splashViewModel, map, deviceDescription, null), 2
          )
        }
      }

      if (App.version == 1) {
        AppUtils.homeStartFromSplash = true
      } else if (App.version == 2) {
        AppUtilsNeutron.homeStartFromSplash = true
      }

      // Stays false unless additional security is enabled, so without it home always opens.
      var biometricSettingsStatus = false

      if (App.version == 1) {
        if (AppPreferences.isAdditionalSecurityEnabled()) {
          biometricSettingsStatus = AppUtilsNeutron.isBiometricEnabled
        }
      } else if (App.version == 2) {
        val additionalSecurity = BaseApplication.mInstance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
          .getBoolean("mobileAppAdditionalSecurityEnabled", false)
        if (additionalSecurity) {
          biometricSettingsStatus = AppUtilsNeutron.isBiometricEnabled
        }
      }
      // with biometric protection on, home is not opened from here
      if (!biometricSettingsStatus) {
        val navigateintent: Intent = BindingAdapters.getHomeIntent(this).putExtra("homeFirstLaunch","yes")
        startActivity(navigateintent)
        // Passing 0 for both animations removes the transition into home.
        overridePendingTransition(0, 0)
        finish()
      }
    } else {
      if (App.version == 1) SessionUtils.logEvent("Logout", "getsfUserId=null,handleLoginRedirection in startApp()in splashactivity")
      else if (App.version == 2) CrashReporter.log("Logout", "getsfUserId=null,handleLoginRedirection in startApp()in splashactivity")
      val loginIntent: Intent =BindingAdapters.getLoginIntent(this)
      if (StringUtils.hasValue(EndpointConfig.getPlrUserActive()) && EndpointConfig.getPlrUserActive().contains(inactiveValue)) {
        loginIntent.putExtra("salesforceemail", "salesforceemail")
      }
      startActivity(loginIntent)
      finish()
    }
  }

  /**
   * The base context is wrapped with the chosen locale before the activity uses it, so resources
   * load in that locale from onCreate on.
   */
  public override fun attachBaseContext(base: Context) = super.attachBaseContext(LocaleManager().setLocale(base))


  /**
   * With an access code, checks run in a fixed order: session active, then feature enabled, then
   * account verified with an empty segment id; the first match opens a status screen without
   * finishing this activity, and no match calls startApp. Without an access code it opens login
   * with the logout extra and finishes.
   */
  fun handleLaunch() {
    if (StringUtils.hasValue(EndpointConfig.getAccessCode())) {
      if (EndpointConfig.isSessionActive()) {
        startActivity(
          BindingAdapters.getStatusIntent(this)
            .putExtra("comingforMaintainance", EndpointConfig.isSessionActive())
            .putExtra("comingfrom", splashSource)
        )
      } else if (EndpointConfig.isFeatureEnabled()) {
        startActivity(
          BindingAdapters.getStatusIntent(this)
            .putExtra("issegmentationInProgress", EndpointConfig.isFeatureEnabled())
            .putExtra("comingfrom", splashSource)
        )
      } else if (EndpointConfig.isAccountVerified() && EndpointConfig.getSegmentId().isEmpty()) {
        startActivity(
          BindingAdapters.getStatusIntent(this)
            .putExtra("segmentFailed", EndpointConfig.isAccountVerified())
            .putExtra("comingfrom", splashSource)
        )
      } else {
        if (App.version == 1) SessionUtils.logEvent(
          "Logout",
          "calling startapp from handlelaunch in splashaAtivity"
        ) else if (App.version == 2) CrashReporter.log(
          "Logout",
          "calling startapp from handlelaunch in splashaAtivity"
        )
        startApp()
      }
    } else {
      if (App.version == 1) SessionUtils.logEvent("Logout", "getcode()=null,handleLoginRedirection in splashactivity") else if (App.version == 2) CrashReporter.log(
        "Logout",
        "getcode()=null,handleLoginRedirection in splashactivity"
      )
      val loginIntent: Intent = BindingAdapters.getLoginIntent(this)
      // An inactive marker adds the email flag and copies appUpdate when present; otherwise only
      // the logout extra is set.
      if (EndpointConfig.getPlrUserActive().isNotEmpty() && EndpointConfig.getPlrUserActive().contains(inactiveValue)) {
        loginIntent.putExtra("logout", "logout")
        loginIntent.putExtra("salesforceemail", "salesforceemail")
        if (intent != null && intent.hasExtra("appUpdate")) {
          loginIntent.putExtra("appUpdate", intent.getBooleanExtra("appUpdate", false))
        }
        startActivity(loginIntent)
      } else {
        loginIntent.putExtra("logout", "logout")
        startActivity(loginIntent)
      }
      finish()

    }
  }

  /**
   * Repeats handleLaunch's status checks in the same order but does not first require an access
   * code.
   */
  fun getBasicOrgInfoAtStartUp() {
    if (EndpointConfig.isSessionActive()) {
      startActivity(
        BindingAdapters.getStatusIntent(this)
          .putExtra("comingforMaintainance", EndpointConfig.isSessionActive())
          .putExtra("comingfrom", splashSource)
      )
    } else if (EndpointConfig.isFeatureEnabled()) {
      startActivity(
        BindingAdapters.getStatusIntent(this)
          .putExtra("issegmentationInProgress", EndpointConfig.isFeatureEnabled())
          .putExtra("comingfrom", splashSource)
      )
    } else if (EndpointConfig.isAccountVerified() && EndpointConfig.getSegmentId().isEmpty()) {
      startActivity(
        BindingAdapters.getStatusIntent(this)
          .putExtra("segmentFailed", EndpointConfig.isAccountVerified())
          .putExtra("comingfrom", splashSource)
      )
    } else {
      if (App.version == 1) SessionUtils.logEvent(
        "Logout",
        "calling startapp from getBasicOrgInfoAtStartUp() in splashactivity"
      ) else if (App.version == 2) CrashReporter.log(
        "Logout",
        "calling startapp from getBasicOrgInfoAtStartUp() in splashactivity"
      )
     startApp()
    }
  }

  fun hideProgressBar() {
    // Needs mBinding, so it may only be called after onCreate has set the content view.
    ViewUtils.hide(mBinding.progressBar)
  }

}
