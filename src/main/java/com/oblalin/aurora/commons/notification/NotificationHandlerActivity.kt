/*
 * Base activity that asks for the Android 13 notification permission through a bottom sheet before
 * letting the host move on. A subclass calls checkForPostNotificationPermission, which reads a
 * countdown and an opt-out flag from PermissionPrefs. It then either schedules the sheet after a
 * delay or redirects at once through the INotificationRedirectCallback. The sheet reports back
 * through the INotificationPopupCallback overrides, which launch the system request or the app
 * settings screen. The request result updates the same preferences and then redirects.
 */
package com.oblalin.aurora.commons.notification

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import app.bottomsheet.AlertsBottomSheet
import app.permission.PermissionPrefs
import utils.ShowHideInfoUtils

import com.oblalin.aurora.commons.R
import com.oblalin.aurora.commons.activity.BaseCommonActivity

/**
 * The two launchers are registered as property initializers, which meets the rule that
 * registerForActivityResult be called before the activity is started.
 */
abstract class NotificationHandlerActivity : BaseCommonActivity(), INotificationPopupCallback {
    private var isRationale:Boolean = true
    /**
     * Created anew on each showBottomSheetDialog call; it is lateinit, so each use first checks
     * isInitialized.
     */
    private lateinit var bottomSheetDialog: AlertsBottomSheet

    /**
     * Sheet background color; stays defaultValue unless checkForPostNotificationPermission reaches
     * its storing branch.
     */
    private var brandColor = defaultValue
    /**
     * Set only in checkForPostNotificationPermission; every redirect and analytics call first
     * checks isInitialized, so calls made before it is set do nothing.
     */
    private lateinit var redirectCallback:INotificationRedirectCallback
    /**
     * Main-thread handler for the delayed prompt, so the sheet is shown on the UI thread and
     * pending posts can be dropped in onDestroy.
     */
    private val promptHandler = Handler(Looper.getMainLooper())

    /**
     * Handles the system dialog result by updating the stored countdown and opt-out flag, then
     * redirecting.
     */
    private var requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            isRationale = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Clears the flag, so the post_notification read further down in this callback
                // yields false.
                ShowHideInfoUtils.putBooleanPref(PermissionPrefs.preferences, "post_notification", false)
                    if (!isGranted) {
                        // Denied, but the system would still show a rationale, so the user can be
                        // asked again; only the countdown is lowered, e.g. 2 becomes 1, and a
                        // value at or below 0 is left as it is.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                            if (PermissionPrefs.preferences.getInt("0", 0) <= 0) {

                            } else {
                                val count = PermissionPrefs.preferences.getInt("0", 0)
                                PermissionPrefs.preferences.edit().putInt("0", count - 1).apply()

                            }


                        } else {
                            // Denied with no rationale, which Android reports after the user chose
                            // not to be asked again. Because the flag was just cleared, the else
                            // branch runs: the opt-out flag is set, which stops all later prompts,
                            // and not_allowed is reported.
                            if (PermissionPrefs.preferences.getBoolean("post_notification", true)) {
                            } else {
                                //set flag for not show again and call redirect method if we have redirect after permission callback
                                ShowHideInfoUtils.putBooleanPref(PermissionPrefs.preferences, "don_not_allow_notification_key", true)
                                if(::redirectCallback.isInitialized)
                                {
                                    redirectCallback.sendMixPanelEvent("not_allowed")
                                }
                            }
                        }
                    }
                        // Runs for every result on API 33+, granted or not, so the host always
                        // continues after the system dialog.
                        if(::redirectCallback.isInitialized)
                        {
                            redirectCallback.redirectToNextScreen()
                        }
                    }


        }
    /**
     * Opens the system settings screen; its result callback is empty, so returning from settings
     * triggers nothing here.
     */
    private val launcherSettingScreen =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? -> }

    /**
     * Nothing happens when the user has opted out, when the intent's coming_form extra is
     * from_login, or when savedInstanceState is non-null. In those cases the callback is not
     * stored and no redirect is made.
     */
    fun checkForPostNotificationPermission(brandColor:Int, callback:INotificationRedirectCallback, savedInstanceState:Bundle?=null) {
        var isComingFromLoginFlow = false
        if(intent != null &&intent.hasExtra("coming_form"))
        {
            val conformLevel = intent.getStringExtra("coming_form")
           if(conformLevel == "from_login")
           {
               isComingFromLoginFlow = true
           }
        }
        var isActivityRecreated = false
        if (savedInstanceState != null)
        {
            isActivityRecreated = true
        }

        var wasActivityRecreated = false
        if (savedInstanceState != null) {
            wasActivityRecreated = savedInstanceState.getBoolean("is_recreation", false)
        }
        if(!PermissionPrefs.preferences.getBoolean("don_not_allow_notification_key", false))
        {
            if(!isComingFromLoginFlow && !isActivityRecreated)
            {
                this.brandColor = brandColor
                this.redirectCallback = callback
                // Countdown of launches to skip before prompting; on API 33+ only a value of 0 or
                // less lets the prompt run.
                val count =
                    PermissionPrefs.preferences.getInt("0", 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && count <= 0)
                {
                    // Already granted, so there is nothing to ask and the host is redirected
                    // straight away.
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        val shouldShowRationale = if (Build.VERSION.SDK_INT >= 33) {
                            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            true
                        }
                        if (shouldShowRationale) {
                            schedulePermissionRequest()
                        } else {
                            if (PermissionPrefs.preferences.getBoolean(
                                    "post_notification",
                                    true
                                )
                            ) {
                                schedulePermissionRequest()
                            } else {
                                schedulePermissionRequest()
                            }
                        }
                    } else {
                        if(::redirectCallback.isInitialized)
                        {
                            redirectCallback.redirectToNextScreen()
                        }

                    }
                } else {
                    // Reached below API 33 or while the countdown is positive. On 33+ a count of 2
                    // stores 1, then 0, and the launch after that prompts. Below 33 a count of 0
                    // is reset to 2 and the cycle repeats without prompting.
                    if (count <= 0) {
                        PermissionPrefs.preferences.edit()
                            .putInt("0", 2).apply()
                    } else {
                        PermissionPrefs.preferences.edit()
                            .putInt("0", count - 1).apply()
                    }
                    if(::redirectCallback.isInitialized)
                    {
                        redirectCallback.redirectToNextScreen()
                    }

                }
            }
        }

    }

    /**
     * Clears the post_notification flag before launching the system request; below API 33, where
     * POST_NOTIFICATIONS is granted at install, nothing happens.
     */
    fun requestPostNotificationPermission()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ShowHideInfoUtils.putBooleanPref(PermissionPrefs.preferences, "post_notification", false)
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

    }

    /**
     * Waits 1200 ms on the main thread, then shows the sheet only if the permission is still
     * missing, since it may have been granted in the meantime.
     */
    fun schedulePermissionRequest() {
        val main = Looper.getMainLooper()
        if (main != null) {
            promptHandler.postDelayed(
                {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        showBottomSheetDialog()
                    }
                }, 1200
            )
        }
    }

    /**
     * Uses brandColor as the background unless it equals defaultValue (0), in which case the
     * colorPrimary resource is used; brandColor is also handed to the sheet unchanged.
     */
    private fun showBottomSheetDialog() {
        val backgroundDrawable = if(brandColor != defaultValue)
        {
            ColorDrawable(brandColor)

        }
        else
        {
            ColorDrawable(ContextCompat.getColor(this, R.color.colorPrimary))
        }
        bottomSheetDialog = AlertsBottomSheet(this,this@NotificationHandlerActivity, backgroundDrawable,brandColor)
        bottomSheetDialog.show()
    }

    /**
     * Dismisses the sheet and starts the system request; when isForSettingScreen is true it also
     * opens this app's details page in system settings.
     */
    override fun onAllowNotification(isForSettingScreen:Boolean) {
        if(::bottomSheetDialog.isInitialized)
        {
            bottomSheetDialog.dismiss()
        }
        requestPostNotificationPermission()
        if(isForSettingScreen)
        {
            val i = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)
            )
            launcherSettingScreen.launch(i)
        }

    }

    /**
     * Persists the opt-out, which makes checkForPostNotificationPermission return without
     * prompting from then on, and reports not_allowed if a callback is registered.
     */
    override fun onClickDoNotAskNotification() {
        PermissionPrefs.preferences.edit().putBoolean("don_not_allow_notification_key", true).apply()
        dismissBottomSheetIfShowing()
        sendNotificationEvent("not_allowed")
    }

    fun dismissBottomSheetIfShowing() {
        if(::bottomSheetDialog.isInitialized)
        {
            if(bottomSheetDialog.isShowing)
            {
            }
        }
    }

    /**
     * Forwards an analytics event name to the registered callback; without one, the event is
     * dropped.
     */
    fun sendNotificationEvent(controlName:String)
    {
        if(::redirectCallback.isInitialized)
        {
            redirectCallback.sendMixPanelEvent(controlName)
        }
    }

    override fun onClickAskMeLater() {
        dismissBottomSheetIfShowing()
    }

    override fun onDismissOfBottomSheet() {

    }

    /**
     * Drops any pending delayed prompt so it cannot try to show a sheet after destruction; the
     * null token removes every callback and message on this handler.
     */
    override fun onDestroy() {
        promptHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        // brand color value meaning no brand color was given
        const val defaultValue = 0
    }
}
