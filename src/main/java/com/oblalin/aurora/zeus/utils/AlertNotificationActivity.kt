/*
 * Launch screen that picks where the app goes next, based on stored preferences. onCreate sets up
 * a DataViewModel and an observer for its results. It then opens MaintainanceSegmentsActivity,
 * fetches the about-me response, or posts a logout restart event and closes. routeAfterAlert opens
 * the home screen or posts an onboarding event, and it finishes the activity on every branch. Both
 * kinds of event go through singleton buses, and nothing is posted when a bus instance is null.
 */
package com.oblalin.aurora.zeus.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import app.core.ads.OnBoardingEventBus
import app.core.ads.OnBoardingEventModel
import app.core.ads.RestartApplicationModel
import app.core.ads.RestartEventBus
import app.feed.viewmodel.DataViewModel
import app.album.viewmodel.RepositoryViewModelFactory
import app.net.AppPreferences
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation.MaintainanceSegmentsActivity
import reporting.CrashReporter

open class AlertNotificationActivity : BaseActivity() {
    lateinit var alertViewModel: DataViewModel
    lateinit var alertObserver: a1_2

    companion object {
        // Returns false only when this activity is the single activity of the running task.
        @JvmStatic
        fun hasOtherActivitiesInTask(activity: AlertNotificationActivity): Boolean {
            // Reads the activity count of the top running task. Any exception, including one from
            // an empty task list, is reported and treated as though other activities were present.
            try {
                val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val tasks: List<ActivityManager.RunningTaskInfo> = manager.getRunningTasks(1)
                return (manager.getRunningTasks(1)[0] as ActivityManager.RunningTaskInfo).numActivities != 1
            } catch (e: Exception) {
                CrashReporter.logException(e)
                return true
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        alertViewModel =
            ViewModelProvider(viewModelStore, RepositoryViewModelFactory("alterData", 2)).get(DataViewModel::class.java)
        alertObserver = a1_2(this, 19)

        // The observer is registered before any fetch is started, so the response requested by
        // requestAboutMe is delivered to it while this activity's lifecycle is active.
        alertViewModel.results.observe(this, alertObserver)

        // Any one of the three flags sends launch to the maintenance path. Otherwise a non-empty
        // bundle code fetches the profile, for example all flags false with code "X". With no
        // code, a logout event is posted and the activity closes.
        if (AppPreferences.isMaintenanceModeEnabled() || AppPreferences.isSegmentEnabled() || AppPreferences.isSegmentationInProgress()) {
            handleMaintainanceAndSegmentation()
        } else if (AppPreferences.getBundleCode() != null && !AppPreferences.getBundleCode().isNullOrEmpty()) {
            requestAboutMe()
        } else {
            logoutSalesforce()
            finish()
        }
    }

    // Routes to the maintenance/segmentation screen matching the stored state, or falls back to loading the alerts.
    private fun handleMaintainanceAndSegmentation() {
        // With no bundle code, the activity simply finishes and posts no logout event.
        if (AppPreferences.getBundleCode() != null && !AppPreferences.getBundleCode().isNullOrEmpty()) {
            // Checks run in a fixed order: maintenance, then segmentation in progress, then
            // segment failure. The first match opens its screen and returns without finishing this
            // activity.
            if (AppPreferences.isMaintenanceModeEnabled()) {
                startActivity(
                    Intent(this, MaintainanceSegmentsActivity::class.java)
                        .putExtra("comingforMaintainance", AppPreferences.isMaintenanceModeEnabled())
                        .putExtra("comingfrom", "splash")
                )
                return
            }
            if (AppPreferences.isSegmentationInProgress()) {
                startActivity(
                    Intent(this, MaintainanceSegmentsActivity::class.java)
                        .putExtra("issegmentationInProgress", AppPreferences.isSegmentationInProgress())
                        .putExtra("comingfrom", "splash")
                )
                return
            }
            // Segmentation counts as failed when it is enabled but no segment id is stored. With
            // segments enabled and id "S1", control falls through to the profile fetch.
            if (AppPreferences.isSegmentEnabled() && AppPreferences.getSegmentId().isEmpty()) {
                startActivity(
                    Intent(this, MaintainanceSegmentsActivity::class.java)
                        .putExtra("segmentFailed", AppPreferences.isSegmentEnabled())
                        .putExtra("comingfrom", "splash")
                )
                return
            }
            Log.e("logout module", "startapp called from handlemaintainanceAndSegmentation")
            if (AppPreferences.getBundleCode() != null && !AppPreferences.getBundleCode().isNullOrEmpty()) {
                requestAboutMe()
                return
            }
            logoutSalesforce()
            finish()
            return
        }
        finish()
    }

    /**
     * The response arrives later through alertViewModel.results, to the observer registered in
     * onCreate.
     */
    fun requestAboutMe() {
        showAlerts(true)
        alertViewModel.fetchAboutMeResponse()
    }

    fun logoutSalesforce() {
        val restartApplicationModel =
            RestartApplicationModel("logout", false, "salesforceemail")

        // The safe call means nothing is posted when the bus has no instance.
        RestartEventBus.instance?.post(restartApplicationModel)
    }

    fun dispatchSalesforceEvent(onBoardingEventModel: OnBoardingEventModel) {
        OnBoardingEventBus.instance?.post(onBoardingEventModel)
    }

    fun routeAfterAlert() {
        // A stored people id takes priority. Home opens with the first-launch and alert-sheet
        // extras and no transition animation.
        if (!AppPreferences.getPeopleIdValue().isNullOrEmpty()) {
            val i = Intent(this, Home_BaseActivity::class.java)
            i.putExtra("homeFirstLaunch", "yes")
            i.putExtra("showAlertSheet", true)
            startActivity(i)
            overridePendingTransition(0, 0)
            finish()
            return
        } else {
            if (!AppPreferences.getUserActive().isEmpty()) {
                // The comparison ignores case, so "inactive" also matches. The event then carries
                // "salesforceemail" as its second argument instead of an empty string.
                if (AppPreferences.getUserActive().equals(
                        "InActive",
                        ignoreCase = true
                    )
                ) {
                    dispatchSalesforceEvent(
                        OnBoardingEventModel(
                            "",
                            "salesforceemail",
                            null
                        )
                    )
                    finish()
                    return
                }
            }
        }
        // Covers an empty user-active value and any value other than "InActive".
        dispatchSalesforceEvent(OnBoardingEventModel("", "", null))
        finish()
    }
}
