/*
 * Routes an incoming deep link once the inherited splash setup has run. onCreate subscribes to the
 * shared listener subject and starts observing the view model's result. It then calls
 * handleLaunchDecision, which uses EndpointConfig flags to choose between starting the app,
 * logging out, or opening a maintenance screen. startApp either hands an internal link to
 * CrashReporter or asks DeepLinkViewModel to resolve the URL. A result reaching
 * forwardDeeplinkResult, deeplinkResponse or the error branch opens the deep-link intent with the
 * original URI and finishes. With no user identifier or no access code, the user is sent to login
 * instead.
 */
package com.oblalin.aurora.deeplink

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.core.ads.ListenerBridge

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.application.App
import com.oblalin.aurora.commons.interfaces.DeeplinkCallback
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.splash.SplashActivity

import extensions.show

import io.reactivex.disposables.CompositeDisposable

import json.JsonConverter

import kotlinx.coroutines.launch

import app.deeplink.DeepLinkUrlBody
import app.deeplink.DeepLinkViewModel
import app.deeplink.loadDeepLink
import app.deeplink.observeResult
import app.album.viewmodel.RepositoryViewModelFactory

import navigation.BindingAdapters

import app.settings.EndpointConfig

import reporting.CrashReporter

import strings.StringUtils

class DeepLinkHandlerActivity : SplashActivity(), DeeplinkCallback {
    /**
     * The view model is created on first access of value, which in the shown code happens only on
     * startApp's non-internal path.
     */
    val deeplinkService: Lazy<DeepLinkViewModel> = lazy { ViewModelProvider(this, RepositoryViewModelFactory("deepLinkRepository", 1)).get(DeepLinkViewModel::class.java) }
    private val ownDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Receives JSON that is already serialized, whereas forwardDeeplinkResult serializes
     * response.result itself. Both build the same intent shape, and both finish so this handler
     * does not stay on the back stack.
     */
    override fun deeplinkResponse(json: String) {
        val intent = BindingAdapters.deepLinkIntent(this)
        intent.data = getIntent().data
        intent.putExtra("deepLinkJSON", json)
        startActivity(intent)
        finish()
    }

    /**
     * A resolved link goes to home with its data, as the link subject forwards it; when the link
     * could not be resolved home opens on its own tab. Loading and empty states wait for the next
     * update.
     */
    fun onStateChanged(state: Resource<*>) {
        when (state) {
            is Resource.Success -> {
                // If data is null or not a BaseResponse, nothing happens and the activity stays
                // open waiting for another update.
                val response = state.data as? BaseResponse<*>
                if (response != null) {
                    forwardDeeplinkResult(this, response)
                }
            }
            is Resource.Error -> {
                // Unlike the success path, this intent carries no deepLinkJSON extra, so the
                // target receives only the URI.
                val intent = BindingAdapters.deepLinkIntent(this)
                intent.data = getIntent().data
                startActivity(intent)
                finish()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppThemeWithoutDarkmodeSplashCustomApp)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // This goes into the inherited disposables, not ownDisposables, so onDestroy here does not
        // dispose it.
        disposables.add(
                ListenerBridge.getInstance().subject.subscribe { response ->
                        forwardDeeplinkResult(this, response as BaseResponse<*>)
                }
        )
        // repeatOnLifecycle starts observeResult each time the activity reaches STARTED and
        // cancels it when the activity drops below that state. The outer coroutine ends when
        // lifecycleScope is cancelled on destroy.
        this.lifecycleScope.launch {
            this@DeepLinkHandlerActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeResult()
            }
        }
        // This runs after both the subject subscription and the result observer are in place, so
        // they already exist before startApp can begin a load.
        handleLaunchDecision()
    }

    private fun handleLaunchDecision() {
        when {
            // Only when all three flags are false does this branch run. If any one is true, for
            // example an active session, control goes to handleMaintenanceAndSegmentation.
            !EndpointConfig.isSessionActive() && !EndpointConfig.isAccountVerified() && !EndpointConfig.isFeatureEnabled() -> {
                when {
                    // With no access code, handleLogout stores the link as pending so it can be
                    // used after login.
                    EndpointConfig.getAccessCode().isNotEmpty() -> {
                        App.logEvent("Logout", "startapp() in handleLaunchDecision() in DeepLinkHandlerActivity.java");
                        startApp()
                    }
                    else -> {
                        handleLogout()
                        App.logEvent("Logout", "handleLogout() in handleLaunchDecision()in DeepLinkHandlerActivity.java");
                        // handleLogout has already started the login screen, so this activity can
                        // close.
                        finish()
                    }
                }
            }
            else -> handleMaintenanceAndSegmentation()
        }
    }

    private fun handleMaintenanceAndSegmentation() {
        when {
            // The access code is checked again here because this path is reached whenever any flag
            // is true, regardless of the code.
            StringUtils.isNotEmpty(EndpointConfig.getAccessCode()) -> {
                when {
                    // The order of checks sets priority: an active session beats the feature flag,
                    // which beats account verification. If both session and verification are true,
                    // only the maintenance screen with comingforMaintainance opens and startApp is
                    // not called. Unlike the logout branches, the maintenance launches do not
                    // finish this activity.
                    EndpointConfig.isSessionActive() -> {
                        // The extra carries the flag's value, which is true whenever this branch
                        // is taken.
                        startActivity(BindingAdapters.maintenanceIntent(this)
                                .putExtra(
                                        "comingforMaintainance",
                                        EndpointConfig.isSessionActive()
                                )
                                .putExtra(
                                        "comingfrom",
                                        "splash"
                                ))
                    }
                    EndpointConfig.isFeatureEnabled() -> {
                        startActivity(BindingAdapters.maintenanceIntent(this)
                                .putExtra(
                                        "issegmentationInProgress",
                                        EndpointConfig.isFeatureEnabled()
                                )
                                .putExtra(
                                        "comingfrom",
                                        "splash"
                                ))
                    }
                    EndpointConfig.isAccountVerified() -> {
                        when {
                            // A verified account with no segment id gets the segment-failed
                            // maintenance screen, and one with a segment id starts the app.
                            EndpointConfig.getSegmentId().isEmpty() -> {
                                startActivity(BindingAdapters.maintenanceIntent(this)
                                        .putExtra("segmentFailed", EndpointConfig.isAccountVerified())
                                        .putExtra("comingfrom", "splash"))
                            }
                            else -> {
                                Log.e("logout module", "startapp called from handlemaintainanceAndSegmentation")
                                startApp()
                            }
                        }
                    }
                    else -> {
                        Log.e("logout module", "startapp called from handlemaintainanceAndSegmentation")
                        startApp()
                    }
                }
            }
            else -> {
                // Without an access code, the link is stored as pending and the user is sent to
                // login.
                handleLogout()
                App.logEvent("Logout", "handleLogout() in handleMaintenanceAndSegmentation() in DeeplinkHandlerActivity");
                finish()
            }
        }
    }


    override fun onDestroy() {
        hideProgressBar()
        ownDisposables.dispose()
        super.onDestroy()
    }

    private fun startApp() {
        if (StringUtils.isNotEmpty(EndpointConfig.getUserIdentifier())) {
            // The value from getEnvironmentType is used as a single color int that tints the
            // progress, background and indeterminate drawables alike.
            val colorStateList = ColorStateList.valueOf(EndpointConfig.getEnvironmentType())
            mBinding.progressBar.progressTintList = colorStateList
            mBinding.progressBar.backgroundTintList = colorStateList
            mBinding.progressBar.indeterminateTintList = colorStateList
            mBinding.progressBar.show()
            val deepLinkUrl = intent.data
            // The link is being handled now, so any pending link stored earlier by handleLogout is
            // cleared and will not be replayed after login.
            StringUtils.pendingDeepLink = null
            intent?.let {
                // This method only ever sets isInternalLink to true and never clears it.
                if (it.getBooleanExtra("internal_link", false)) {
                    StringUtils.isInternalLink = true
                }
            }

            // Internal links, flagged by DeepLinkHandlerActivityInternal, go to CrashReporter, and
            // a null URI skips the call. Other links go to the view model, where a null URI is
            // sent as the string "null".
            if (intent?.getBooleanExtra("internal_link", false) == true) {
                deepLinkUrl?.let { CrashReporter.handleInternalDeepLink(this, it, this) }
            } else {
                deeplinkService.value.let {
                    // The load runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed before it completes.
                    lifecycleScope.launch { it.loadDeepLink(DeepLinkUrlBody(deepLinkUrl.toString()), this@DeepLinkHandlerActivity) }
                }
            }
        } else {
            // Without a user identifier, the login intent's extras depend on whether the active
            // status equals "InActive", ignoring case.
            if (EndpointConfig.getPlrUserActive().isNotEmpty() && EndpointConfig.getPlrUserActive().equals("InActive", ignoreCase = true)) {
                App.logEvent("Logout", "user=InActive,handleloginredirection in startapp() in DeeplinkHandlerActivity");
                val i: Intent = BindingAdapters.loginIntent(this@DeepLinkHandlerActivity)
                if (StringUtils.isNotEmpty("salesforceemail")) {
                    i.putExtra("logout", "salesforceemail")
                }
                if (StringUtils.isNotEmpty("")) {
                    i.putExtra("salesforceemail", "")
                }
                startActivity(i)
            } else {
                App.logEvent("Logout", "user!=InActive,handleloginredirection in startapp() in DeeplinkHandlerActivity");
                val i: Intent = BindingAdapters.loginIntent(this@DeepLinkHandlerActivity)
                if (StringUtils.isNotEmpty("")) {
                    i.putExtra("logout", "")
                }
                if (StringUtils.isNotEmpty("")) {
                    i.putExtra("salesforceemail", "")
                }
                startActivity(i)
            }
            // Only the branch with no identifier finishes here. When there is an identifier, the
            // activity stays open until a result handler finishes it.
            finish()
        }
    }

    private fun handleLogout() {
        // The link is kept as pending only when the intent has a URI and there is no access code.
        // Both callers reach this method exactly in the no-access-code case.
        if (intent != null) {
            if (intent.data != null) {
                if (EndpointConfig.getAccessCode().isEmpty()) {
                    StringUtils.pendingDeepLink = intent.data
                    intent?.let {
                        if (it.getBooleanExtra("internal_link", false)) {
                            StringUtils.isInternalLink = true
                        }
                    }
                }
            }
        }
        App.logEvent("Logout", "handleLoginRedirection from handleLogout() in DeeplinkHandlerActivity.java");
        // After any pending link is stored, the login screen is always started. Only its extras
        // differ between an "InActive" user and any other user.
        if (EndpointConfig.getPlrUserActive().isNotEmpty() && EndpointConfig.getPlrUserActive().equals("InActive", ignoreCase = true)) {
            val i: Intent = BindingAdapters.loginIntent(this@DeepLinkHandlerActivity)
            if (StringUtils.isNotEmpty("salesforceemail")) {
                i.putExtra("logout", "salesforceemail")
            }
            if (StringUtils.isNotEmpty("logout")) {
                i.putExtra("salesforceemail", "logout")
            }
            startActivity(i)
        } else {
            val i: Intent = BindingAdapters.loginIntent(this@DeepLinkHandlerActivity)
            if (StringUtils.isNotEmpty("")) {
                i.putExtra("logout", "")
            }
            if (StringUtils.isNotEmpty("logout")) {
                i.putExtra("salesforceemail", "logout")
            }
            startActivity(i)
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        /**
         * Serializes response.result with JsonConverter into the deepLinkJSON string extra, keeps
         * the original URI, starts the deep-link screen and finishes the given activity.
         */
        fun forwardDeeplinkResult(activity: DeepLinkHandlerActivity, response: BaseResponse<*>) {
            val intent = BindingAdapters.deepLinkIntent(activity)
            intent.data = activity.intent.data
            intent.putExtra("deepLinkJSON", JsonConverter().toJson(response.result))
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
