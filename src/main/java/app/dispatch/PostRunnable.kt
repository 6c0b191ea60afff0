/*
 * Runs one of several one-shot actions chosen by the integer given to the constructor, so a single
 * Runnable type can be queued for logout clearing, starting and stopping the feature-flag client,
 * delayed rescheduling, filter-table deletion and login-flow callbacks. The private
 * clearSessionData (task 9) and task 5 do the same logout clearing, each through its own set of
 * preference, database and logging helpers. Each keeps a static guard flag, b0_2.G or
 * DrawableUtils.loggedOut. The flag is set after a full clear and makes later runs stop early. The
 * companion methods queue task 5 on the main looper.
 */
package app.dispatch

import app.analytics.AnalyticsTracker
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import base.AppContext
import com.google.firebase.concurrent.l
import com.google.firebase.crashlytics.internal.common.g_2
import com.oblalin.aurora.sfcore.loginflow.LoginActivity
import common.CommonUtils
import app.util2.FcmTokenRefresher
import app.config.AppConfigStore
import app.config2.AppConfig
import coroutine.CoroutineLauncher
import app.database.queries.DatabaseCache
import app.database.queries.DatabaseResetTask
import app.core.ads.DrawerEvent
import app.core.ads.NotificationEventBus
import app.core.ads.RestartApplicationModel
import app.core.ads.RestartEventBus
import app.flags.ClientHolder
import io.harness.cfsdk.CfConfiguration
import io.harness.cfsdk.cloud.model.Target
import java.io.File
import java.util.Date
import java.util.Random
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import app.core.LocaleHelper
import app.core.state.AppPreferences
import app.core.prefs.AppPrefs
import reporting.CrashReporter
import sdk.pendo.io.actions.GuideTapOnManager
import sdk.pendo.io.views.listener.FloatingListenerButton
import app.core.session.SessionUtils
import settings.UserPreferences
import app.database.queries2.CacheRepository
import app.sync2.SyncManager
import app.analytics4.AnalyticsLogger
import app.image3.DrawableUtils
import util.AppUtils
import sdk.pendo.io.Pendo

class PostRunnable(@JvmField val taskId: Int) : Runnable {

    /**
     * Task 9's logout clearing. The user is marked inactive and the logout is logged before the
     * guard check, so these two steps happen even when the rest is skipped.
     */
    private fun clearSessionData() {

        // Follow the system night mode on Android 10 and later, light mode before
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppCompatDelegate.setDefaultNightMode(-1)
        } else {
            AppCompatDelegate.setDefaultNightMode(1)
        }

        UserPreferences.getInstance().setUserActiveStatus("InActive")
        AnalyticsLogger.logLogout()

        // Once an earlier clear has set b0_2.G, the rest runs only when the status read back
        // contains "InActive" and the bundle code is a valid string. In every other case the
        // method returns before notifications or data are touched.
        if (b0_2.G) {
            if (UserPreferences.getUserActiveStatus().contains("InActive")) {
                if (!CommonUtils.isValidString(UserPreferences.getInstance().bundleCode)) {
                    return
                }
            } else {
                return
            }
        }

        val notificationManager = AppContext.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

        val appUtils = CommonUtils.getInstance()
        val list = appUtils.cachedItems

        // The list is emptied in place, so any holder of the same list sees it empty; a null or
        // empty list is left alone.
        if (list != null && list.size > 0) {
            list.clear()
        }
        UserPreferences.getInstance().setMaintenanceModeEnabled(false)
        UserPreferences.getInstance().setSegmentationInProgress(false)
        UserPreferences.getInstance().setSegmentEnabled(false)
        val cache = AppContext.instance.cacheDir
        val splashFile = File(AppContext.instance.cacheDir, "splash.png")
        if (splashFile.exists()) {
            splashFile.delete()
        }

        // appDir is the parent of the cache directory. When it is absent, the cache deletion,
        // database reset, restart event and guard update are all skipped, but the steps after this
        // block still run.
        val appDir = File(cache.parent)
        if (appDir.exists()) {
            val children = appDir.list()

            // Only the child named "cache" is deleted; every other entry of the app directory
            // stays.
            for (s in children) {
                if (s == "cache") {
                    b0_2.o(File(appDir, s))
                }
            }

            // A failure in the URL reset or the database reset task is only reported, so the
            // clearing goes on to the config reset and the restart event.
            try {
                UserPreferences.getInstance().setOrgSfInstanceUrl("")
                DatabaseResetTask(1, CacheRepository.getInstance(), l(25)).execute()
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }

            val installedTime = AppConfig.appInstalledTime
            AppConfig.reset()
            (b0_2.I)?.dispose()
            // cleared, so that the next second-variant screen subscribes to the app states again (the app restarts in this process)
            b0_2.I = null

            val eventBus = RestartEventBus.getInstance()
            eventBus?.post(RestartApplicationModel("logout", false))

            // The guard is set only after the restart event, so the next run of this method
            // reaches the early-return check above.
            b0_2.G = true
            CrashReporter.logInfo("Logout", " splashactivity called in clearApplicationDataSharedPrefAtpermissionremoved() in simppplr.java")
        }

        AnalyticsLogger.clearUserProperties()

        CoroutineLauncher.launch(GlobalScope, Dispatchers.IO, null, FcmTokenRefresher(null), 2)
        // completeLogout and then resetSession close the sequence, after all the data and flag
        // resets above.
        AppContext.instance.completeLogout()
        SessionUtils.resetSession()
    }

    override fun run() {

        // Each branch returns right after its work; an id outside 0 to 12 falls to the else
        // branch.
        when (taskId) {
            0 -> {
                // The upload-done callback of the transport library's
                // AlarmManagerSchedulerBroadcastReceiver.onReceive: the library's own lambda there
                // (private lambda$onReceive$0) is empty, so nothing runs.
                return
            }
            1 -> {
                // Task 1 posts a DrawerEvent, but only when the notification bus returns an
                // instance.
                val sharedPref = AppPrefs.atkPrefs
                NotificationEventBus.getInstance()?.post(DrawerEvent())
                return
            }
            2 -> {
                // Reschedule after a random delay of 4 to 6 seconds
                val time = Random().nextInt(3) + 4
                // The current time in milliseconds is stored under "nptime" before the next run is
                // scheduled; apply writes it asynchronously.
                val editor = AppPrefs.userPrefs.edit()
                editor.putLong("nptime", Date().time)
                editor.apply()

                // Nothing is scheduled unless both g_2.p_3 and the handler g_2.o are non-null. For
                // example, nextInt returning 2 gives a time of 6 and a delay of 6000 ms.
                g_2.p_3?.let { g_2.o?.postDelayed(it, (time * 1000).toLong()) }
                return
            }
            3 -> {
                // Task 3 starts the feature-flag client with streaming enabled, for a target
                // identified by the people id; task 4 destroys the same client.
                val config = CfConfiguration.builder().enableStream(true).build()

                val target = Target()
                        .identifier(SessionUtils.getPeopleId())
                // App type 1 sends the base URL as feHost and the org id under "orgId". Any other
                // type sends the internal-link URL as feHost and the same org id under "tenantId".
                // beHost is the base URL in both cases.
                if (AppContext.instance.appType == 1) {
                    target.attributes["feHost"] = SessionUtils.getBaseUrl()
                    target.attributes["orgId"] = SessionUtils.getOrgId()
                } else {
                    target.attributes["feHost"] = SessionUtils.getBaseUrlInternalLink()
                    target.attributes["tenantId"] = SessionUtils.getOrgId()
                }

                target.attributes["beHost"] = SessionUtils.getBaseUrl()

                // Initialization failures are printed and reported, leaving the client
                // uninitialized.
                try {
                    ClientHolder.client.initialize(AppContext.instance, SessionUtils.getHarnessKey(), config, target, l(14))
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReporter.logException(e)
                }
                return
            }
            4 -> {
                // Stops the client that task 3 initialized, through the shared ClientHolder.
                ClientHolder.client.destroy()
                return
            }
            // Task 5 is the logout clearing that the companion methods queue. It follows
            // clearSessionData step by step but uses AppPreferences, AppUtils, DatabaseCache and
            // DrawableUtils, and it adds ending the analytics session and clearing the locale and
            // release-version preferences.
            5 -> {
                // Follow the system night mode on Android 10 and later, light mode before
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.setDefaultNightMode(-1)
                } else {
                    AppCompatDelegate.setDefaultNightMode(1)
                }

                AppPreferences.getInstance().setUserActiveStatus("InActive")
                AnalyticsTracker.getInstance().logLogout()

                // DrawableUtils.loggedOut is this branch's repeat guard: once it is set, the
                // clearing continues only for an inactive status with a valid bundle code.
                if (DrawableUtils.loggedOut) {
                    if (AppPreferences.getUserActiveStatus().contains("InActive")) {
                        if (!AppUtils.isValidText(AppPreferences.getInstance().bundleCode)) {
                            return
                        }
                    } else {
                        return
                    }
                }

                val notificationManager = AppContext.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancelAll()

                val appUtils = AppUtils.getInstance()
                val list = appUtils.items

                if (list != null && list.size > 0) {
                    list.clear()
                }
                AppPreferences.getInstance().setMaintenanceModeEnabled(false)
                AppPreferences.getInstance().setSegmentationInProgress(false)
                AppPreferences.getInstance().setSegmentEnabled(false)
                val cache = AppContext.instance.cacheDir
                val f = File(AppContext.instance.cacheDir, "splash.png")
                if (f.exists()) {
                    f.delete()
                }

                val appDir = File(cache.parent)
                if (appDir.exists()) {
                    val children = appDir.list()

                    for (s in children) {
                        if (s == "cache") {
                            DrawableUtils.deleteDir(File(appDir, s))
                        }
                    }

                    // A reset failure is passed to SessionUtils.logException and the clearing
                    // continues.
                    try {
                        AppPreferences.getInstance().setOrgSfInstanceUrl("")
                        DatabaseResetTask(0, DatabaseCache.getInstance(), l(17)).execute()
                    } catch (e: Exception) {
                        SessionUtils.logException(e)
                    }

                    val pendoId = AppConfigStore.appInstalledTime
                    AppConfigStore.reset()
                    RestartEventBus.getInstance()?.post(RestartApplicationModel("logout", false))

                    // The guard is set after the restart event; onPollVotingResult(true) is the
                    // shown way to lift it again.
                    DrawableUtils.loggedOut = true
                    SessionUtils.logInfo("Logout", " splashactivity called in clearApplicationDataSharedPrefAtpermissionremoved() in simppplr.java")
                }

                AnalyticsTracker.getInstance().resetUserProperties()

                CoroutineLauncher.launch(GlobalScope, Dispatchers.IO, null, FcmTokenRefresher(null), 2)
                Pendo.endSession()

                // When this LocaleHelper's editor is non-null, all of its entries are cleared and
                // applied.
                val localeHelper = LocaleHelper(AppContext.instance, 2)
                if (localeHelper.getEditor() != null) {
                    localeHelper.getEditor()!!.clear().apply()
                }

                AppPrefs.clearReleaseVersion()
                // This runs only when getCurrent returns an instance; its session and null are
                // passed to j.
                sdk.pendo.io.a_2.getCurrent()?.let { sdk.pendo.io.a_2.j(it.session, null) }
                // completeLogout runs last here, after the preference clearing; unlike
                // clearSessionData, this branch does not call SessionUtils.resetSession.
                AppContext.instance.completeLogout()
                return
            }
            6 -> {
                val syncInProgress = SyncManager.isRefreshing
                // Task 6 empties the custom-filter table of the DatabaseCache database; task 10
                // does the same for CacheRepository's database.
                DatabaseCache.getDatabase().customFilterDao().deleteCustomFilterTable()
                return
            }
            7 -> {
                LoginActivity.resumeLoginFlow()
                return
            }
            8 -> {
                LoginActivity.emptySetUpUIActionOne()
                return
            }
            9 -> {
                clearSessionData()
                return
            }
            10 -> {
                CacheRepository.getDatabase().customFilterDao().deleteCustomFilterTable()
                return
            }
            11 -> {
                sdk.pendo.io.a_2()
                return
            }
            12 -> {
                GuideTapOnManager.b()
                return
            }
            else -> {
                // Every id without its own branch, negative ones and those above 12 included,
                // clears the floating listener's dialog fragment.
                FloatingListenerButton.clearDialogFragment()
                return
            }
        }
    }

    companion object {
        /**
         * Clears the signed-in data (task 5) on the main thread; when a push notification asked
         * for it, the app is also told to restart logged out.
         */
        @JvmStatic
        fun clearData(isFromPushNotification: Boolean, appUpdate: Boolean) {
            // The clearing is queued, so the restart event below is posted before task 5 runs.
            // When app data exists, task 5 also posts its own restart event with appUpdate false,
            // so a push-triggered call can post two.
            android.os.Handler(android.os.Looper.getMainLooper()).post(PostRunnable(5))
            if (isFromPushNotification) {
                RestartEventBus.getInstance()?.post(RestartApplicationModel("logout", appUpdate))
            }
        }

        /**
         * After a poll vote the signed-in data is cleared (task 5); a successful vote lifts the
         * repeat-logout guard first, so the clearing runs in full.
         */
        @JvmStatic
        fun onPollVotingResult(success: Boolean) {
            // A failed vote leaves the guard as it is, so if a clear has already run, the queued
            // task 5 may stop at its early-return check.
            if (success) DrawableUtils.loggedOut = false
            android.os.Handler(android.os.Looper.getMainLooper()).post(PostRunnable(5))
        }
    }
}
