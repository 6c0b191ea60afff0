/*
 * Routes the user when created. It hooks an AlbumViewModel's result up to an observer. Then,
 * depending on AppPreferences flags, it opens MaintenanceModeActivity, requests about-me data
 * through the view model, or posts a restart event and closes. navigateAfterAlert later either
 * opens the home screen or posts an onboarding event, and closes this activity in both cases.
 */
package com.oblalin.aurora.sfcore.utils

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import app.album.viewmodel.AlbumViewModel
import app.album.viewmodel.RepositoryViewModelFactory
import app.core.ads.OnBoardingEventBus
import app.core.ads.OnBoardingEventModel
import app.core.ads.RestartApplicationModel
import app.core.ads.RestartEventBus
import app.core.state.AppPreferences
import app.recognition.hub.DispatchingCallback
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity
import okio.v
import java.util.WeakHashMap

class AlertNotificationActivity : BaseActivity() {
    /**
     * Set in onCreate before any call to loadAboutMe, which reads it.
     */
    lateinit var viewModel: AlbumViewModel
    lateinit var alertObserver: a1_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sf_fragment_dashboard_latest)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val factory = RepositoryViewModelFactory("alterData", 0)
        // Scoped to this activity's viewModelStore, so a recreated activity gets the same instance
        // back.
        viewModel = ViewModelProvider(viewModelStore, factory).get(AlbumViewModel::class.java)
        alertObserver = a1_2(this, 8)
        val switched = v.T(viewModel.result, DispatchingCallback(viewModel, 10))
        // Registered before the routing below, so a value posted by loadAboutMe during this same
        // call reaches alertObserver.
        switched.observe(this, alertObserver)
        // The flags are checked in the order maintenance, segmentation in progress, then segment
        // enabled, so the first one set wins; these launches leave this activity open.
        if (AppPreferences.getInstance().isMaintenanceModeEnabled || AppPreferences.getInstance().isSegmentEnabledSetting() || AppPreferences.getInstance().isSegmentationInProgress) {
            if (AppPreferences.getInstance().bundleCode != null && !AppPreferences.getInstance().bundleCode!!.isEmpty()) {
                if (AppPreferences.getInstance().isMaintenanceModeEnabled) {
                    startActivity(Intent(this, MaintenanceModeActivity::class.java).putExtra("comingforMaintainance", AppPreferences.getInstance().isMaintenanceModeEnabled).putExtra("comingfrom", "splash"))
                } else if (AppPreferences.getInstance().isSegmentationInProgress) {
                    startActivity(Intent(this, MaintenanceModeActivity::class.java).putExtra("issegmentationInProgress", AppPreferences.getInstance().isSegmentationInProgress).putExtra("comingfrom", "splash"))
                } else if (AppPreferences.getInstance().isSegmentEnabledSetting() && AppPreferences.getInstance().segmentId.isNullOrEmpty()) {
                    startActivity(Intent(this, MaintenanceModeActivity::class.java).putExtra("segmentFailed", AppPreferences.getInstance().isSegmentEnabledSetting()).putExtra("comingfrom", "splash"))
                } else {
                    Log.e("logout module", "startapp called from handlemaintainanceAndSegmentation")
                    if (AppPreferences.getInstance().bundleCode != null && !AppPreferences.getInstance().bundleCode!!.isEmpty()) {
                        loadAboutMe()
                    } else {
                        postActivityState()
                        finish()
                    }
                }
            } else {
                // With a flag set but no bundleCode, the activity closes without posting the
                // restart event, unlike the last branch.
                finish()
            }
        } else if (AppPreferences.getInstance().bundleCode != null && !AppPreferences.getInstance().bundleCode!!.isEmpty()) {
            loadAboutMe()
        } else {
            postActivityState()
            finish()
        }
        // Set on every path, even after finish(); navigateAfterAlert clears it before opening the
        // home screen.
        disableScreenLock = true
    }

    /**
     * Replaces requestTags with a fresh map holding only aboutMe mapped to an empty string, then
     * posts the tracker to result, which feeds the chain that alertObserver watches.
     */
    fun loadAboutMe() {
        showAlerts(true)
        viewModel.uploadTracker.requestTags = WeakHashMap<String, String>().apply {
            this["aboutMe"] = ""
        }
        viewModel.result.postValue(viewModel.uploadTracker)
    }

    /**
     * Does nothing when the bus has no instance.
     */
    fun postActivityState() {
        if (RestartEventBus.getInstance() != null) {
            RestartEventBus.getInstance()?.post(RestartApplicationModel())
        }
    }


    /**
     * A non-empty sfUserId opens Home_BaseActivity with no transition animation. Otherwise the
     * onboarding event's second field is set only when userActiveStatus equals InActive in any
     * letter case, for example inactive. Every path finishes this activity.
     */
    fun navigateAfterAlert() {
        if (AppPreferences.getInstance().sfUserId != null && !AppPreferences.getInstance().sfUserId!!.isEmpty()) {
            disableScreenLock = false
            val newIntent = Intent(this, Home_BaseActivity::class.java)
            newIntent.putExtra("homeFirstLaunch", "yes")
            newIntent.putExtra("showAlertSheet", true)
            newIntent.putExtra("from_GCM", true)
            startActivity(newIntent)
            overridePendingTransition(0, 0)
            finish()
        } else {
            if (!AppPreferences.getInstance().userActiveStatus.isEmpty() && AppPreferences.getInstance().userActiveStatus.equals("InActive", ignoreCase = true)) {
                postSessionEvent(OnBoardingEventModel("", "salesforceemail", null))
                finish()
            } else {
                postSessionEvent(OnBoardingEventModel("", "", null))
                finish()
            }
        }
    }

    companion object {
        /**
         * A companion member, so it can be called without an activity; a missing bus instance
         * makes it a no-op.
         */
        fun postSessionEvent(onBoardingModel: OnBoardingEventModel) {
            if (OnBoardingEventBus.getInstance() != null) {
                OnBoardingEventBus.getInstance()?.post(onBoardingModel)
            }
        }
    }
}
