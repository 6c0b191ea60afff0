/*
 * Shows a maintenance or segmentation message, chosen from intent extras, and pauses normal app
 * work by turning polling off and clearing notifications. It passes network changes and a
 * background-task event to MaintenanceCallback. While the activity is started, it runs the
 * maintenance coroutines from app.maintenance. isInMaintenance decides whether the activity closes
 * itself after five seconds. startHomeActivity replaces the whole task with the home screen.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsTracker
import app.analytics.SegmentScreen
import app.callbacks4.LiveDataObserver
import app.connectivity.NetworkLiveData
import app.home2.FunctionConsumer
import app.databinding2.RegularTextBinding
import app.network2.EventBus
import app.maintenance.MaintenanceCallback
import app.core.state.AppPreferences
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Activity to show maintenance mode
 */
class MaintenanceModeActivity :
        NetworkActivity()
{
    private lateinit var connectionLiveData: NetworkLiveData
    private lateinit var binding: RegularTextBinding

    val viewModel: MaintenanceModeVM by lazy { MaintenanceModeVM(this) }
    /**
     * Set to true here only when the network is connected in onCreate. Because it is public, other
     * code may also set it.
     */
    var isInMaintenance: Boolean = false

    //  Subscription for backgroundTask event.
    private var subscription: Disposable? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity closes every activity of this affinity, so back leaves the app instead of
        // returning to the screen below.
        finishAffinity()
    }

    override fun onDestroy() {
        // Disposed before super so that bus events stop reaching the activity once it is
        // destroyed.
        subscription?.dispose()
        subscription = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)

        binding = DataBindingUtil.setContentView(this, R.layout.sf_activity_maintenance_mode)

        connectionLiveData = NetworkLiveData(this)
        if (AppUtils.isConnectedToNetwork())
        {
        isInMaintenance = true
        }

        connectionLiveData.observe(this, LiveDataObserver(23, MaintenanceCallback(this, 0)))

        //  Stopping polling
        AppPreferences.getInstance()
        AppPreferences.setPollingEnabled(false)

        //  Subscribing for a backgroundTask event.
        val eventBus = EventBus.getInstance()!!.target as PublishSubject<*>
        // Kept so that onDestroy can dispose it. The !! and the cast throw if the bus is null or
        // its target is not a PublishSubject.
        subscription = eventBus.subscribe(FunctionConsumer(21, MaintenanceCallback(this, 1)))

        if (window != null) {
            // statusBarColor takes effect only with translucency cleared and bar backgrounds
            // enabled.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = AppPreferences.getBrandColorArgb()
        }
        AnalyticsTracker.getInstance().trackScreen(this, SegmentScreen.Segment_Screen.toString(), null)

        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(applicationContext)
        // Removes every notification this app has posted.
        notificationManager.cancelAll()

        this.lifecycleScope.launch {
        // The block starts on each STARTED and is cancelled on STOPPED, so both jobs and the
        // collection restart whenever the screen returns to the foreground.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
        // While shown, the org info is asked again after a wait and its reply decides whether maintenance is over.
        launch { app.maintenance.collectUiState(this@MaintenanceModeActivity) }
        launch { app.maintenance.maintenanceDelay(this@MaintenanceModeActivity) }
        // States are collected but not acted on. This first access also creates the lazy
        // viewModel.
        viewModel.viewState.collect { uiState ->
        }
        }
        }

        intent.extras
        // Extras are checked in order and the first true one picks the text. If none is set, the
        // layout's own text stays.
        if (intent.getBooleanExtra("comingforMaintainance", false))
        {
            binding.text.text = resources.getString(R.string.error_segments_undermaintenance , getString(R.string.app_name))
        }
        else if (intent.getBooleanExtra("issegmentationInProgress", false))
        {
            // Managers get the in-progress text, and everyone else gets the maintenance text.
            if (AppPreferences.isAppManager())
            {
                binding.text.text = resources.getString(R.string.error_segments_inprogress_manager,
                        getString(R.string.app_name))
            }
            else
            {
                binding.text.text = resources.getString(R.string.error_segments_undermaintenance,
                        getString(R.string.app_name))
            }
        }
        else if (intent.getBooleanExtra("segmentFailed", false))
        {
            binding.text.text = resources.getString(
                    R.string.error_segments_failed,
                    resources.getString(R.string.app_name))
        }

        this.lifecycleScope.launch {
            // Example: if the device was online at creation, the flag is true and nothing happens
            // after 5000 ms. If it was offline, the activity finishes unless the flag was set
            // meanwhile. The job is cancelled if the activity is destroyed sooner.
            delay(5000)
            if (!isInMaintenance)
            {
                //  Finishing this activity
                finish()
            }
        }
    }

    /** Stores the org info of a maintenance-status response; saveOrgData decides whether to go on. */
    suspend fun handleMaintenanceResponse(response: com.oblalin.aurora.sfcore.model.base.BaseResponse<*>) {
        app.maintenance.saveOrgData(this, response)
    }

    companion object
    {
        const val DEFAULT_CODE = 0

        fun startHomeActivity(from: MaintenanceModeActivity)
        {
            // CLEAR_TASK with NEW_TASK empties the task, so home becomes its only activity. The
            // intent passes comingfrom as SplashActivity and startDashboard as true.
            val intent = Intent(from, Home_BaseActivity::class.java).putExtra(
                "comingfrom",
                "SplashActivity").putExtra(
                    "startDashboard",
                    true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
            from.startActivity(intent)
        }
    }
}
