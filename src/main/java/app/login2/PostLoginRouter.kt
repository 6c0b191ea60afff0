/*
 * Routes the login activity once login is done, checking AppPreferences flags in a fixed priority:
 * maintenance mode, then segmentation in progress, then segments enabled with no segment id. The
 * first of these that matches opens MaintainanceSegmentsActivity with a matching extra and
 * comingfrom set to syncserver. Otherwise it posts a delayed sync task and, when the activity is
 * at least STARTED and a non-empty people id is stored, opens Home_BaseActivity. Home opens either
 * as a normal launch or carrying the original share intent. ZeusLoginActivity.onRoutingComplete is
 * called after whichever branch ran.
 */
package app.login2

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import app.analytics4.AnalyticsLogger
import app.content.callbacks.SyncServerOperations
import app.sync2.SyncManager
import base.AppContext
import app.database.queries2.CacheRepository
import app.json.JsonParser
import app.crash.CrashReporter
import app.net.AppPreferences
import app.tasks.SwitchRunnable
import util.AppUtils
import com.oblalin.aurora.commons.database.zeus.AppDatabase
import com.oblalin.aurora.commons.database.zeus.tables.HomeCaching
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity
import com.oblalin.aurora.zeus.modelnew.home.HomeScreenState
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation.MaintainanceSegmentsActivity

suspend fun PostLoginRouter(activity: ZeusLoginActivity) {
        // Only the first matching condition routes, so maintenance mode wins even while
        // segmentation is also in progress.
        if (AppPreferences.isMaintenanceModeEnabled()) {
            activity.startActivity(
                Intent(
                    activity, MaintainanceSegmentsActivity::class.java
                ).putExtra("comingforMaintainance", AppPreferences.isMaintenanceModeEnabled())
                    .putExtra(
                        "comingfrom",
                        "syncserver"
                    )
            )
        } else if (AppPreferences.isSegmentationInProgress()) {
            activity.startActivity(
                Intent(
                    activity, MaintainanceSegmentsActivity::class.java
                ).putExtra(
                    "issegmentationInProgress",
                    AppPreferences.isSegmentationInProgress()
                ).putExtra("comingfrom", "syncserver")
            )
        } else if (AppPreferences.isSegmentEnabled()
            && (AppPreferences.getSegmentId().isEmpty()
                    || AppPreferences.getSegmentId() == null)
        ) {
            activity.startActivity(
                Intent(
                    activity, MaintainanceSegmentsActivity::class.java
                ).putExtra("segmentFailed", AppPreferences.isSegmentEnabled())
                    .putExtra(
                        "comingfrom",
                        "syncserver"
                    )
            )
        } else {
            val serverOperations: SyncServerOperations = SyncServerOperations.getInstance()
            val isShare = activity.isShare
            val iniIntent = activity.iniIntent
            CrashReporter.log("DatabaseLog", "startApp SyncServerOperation")
            // The database instance is not kept; only the getInstance call is made here.
            AppDatabase.getInstance(AppContext.instance)
            // The no-argument Handler uses the calling thread's Looper, so this must run on a
            // thread that has one; the task starts 100 ms later.
            Handler().postDelayed(SwitchRunnable(serverOperations, 18), 100L)
            try {
                // When the activity has dropped below STARTED, it is finished without opening
                // home.
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    if (AppPreferences.getPeopleIdValue() != null) {
                        // An empty stored people id is treated like a missing one, and the
                        // activity only finishes.
                        if (!AppPreferences.getPeopleIdValue().equals("", true)) {
                            if (!isShare) {
                                // A default HomeScreenState is serialized to JSON and cached under
                                // the HomeTable key before home is opened.
                                val table: HomeScreenState = HomeScreenState()
                                CacheRepository.getInstance()
                                    .saveHomeCaching(HomeCaching("HomeTable", JsonParser().toJson(table)))
                                // The push token is registered for the signed-in user before home opens.
                                SyncManager.getInstance().sendPushToken(AppContext.instance, false)
                                AppUtils.hasError = true
                                // The current notification permission state is logged before the
                                // enabled flag is saved.
                                AnalyticsLogger.logPushNotificationStatus(
                                        NotificationManagerCompat.from(AppContext.instance)
                                            .areNotificationsEnabled()
                                    )
                                AppPreferences.savePushNotificationEnabled()
                                val homeIntent = Intent(activity, Home_BaseActivity::class.java)
                                homeIntent.putExtra("coming_form", "from_login")
                                activity.startActivity(homeIntent)
                                // Passing 0 for both animations turns off the transition between
                                // login and home.
                                activity.overridePendingTransition(0, 0)
                            } else if (isShare) {
                                // The share launch copies the original intent's action and type
                                // and nests the whole intent as a Parcelable under shareKey.
                                val shareIntent = Intent(activity, Home_BaseActivity::class.java)
                                shareIntent.setAction(iniIntent.getAction())
                                shareIntent.setType(iniIntent.getType())
                                shareIntent.putExtra("coming_form", "from_login")
                                val b = Bundle()
                                b.putParcelable("shareKey", iniIntent)
                                shareIntent.putExtras(b)
                                activity.startActivity(shareIntent)
                                activity.finish()
                            }
                        } else {
                            activity.finish()
                        }
                    } else {
                        activity.finish()
                    }
                } else {
                    activity.finish()
                }
            } catch (exception: java.lang.Exception) {
                Log.e("Exception", exception.message ?: exception.toString())
            }
            // This finish runs on every non-maintenance path, including after a caught exception,
            // even where a branch above already called finish.
            activity.finish()
        }
        ZeusLoginActivity.onRoutingComplete(activity)
    }
