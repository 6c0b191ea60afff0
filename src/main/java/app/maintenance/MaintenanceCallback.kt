/*
 * Handles values emitted to the maintenance screen, with kind choosing how each value is read.
 * Kind 0 takes an online flag and switches the activity between online and offline views. Other
 * kinds take a CountHolder and, when its count is 1, enable polling; if maintenance mode is also
 * off, they either open the home screen or finish the activity. Going offline clears
 * isInMaintenance, so a later online emission shows the online view.
 */
package app.maintenance

import app.core.ads.OnBoardingEventBus
import app.core.ads.OnBoardingEventModel
import app.core.session.AppLogger
import app.core.state.AppPreferences
import app.models.CountHolder
import com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity
import app.util3.CoroutineLauncher

class MaintenanceCallback(val activity: MaintenanceModeActivity,val kind: Int) : Function1<Any?, Unit>{
    override fun invoke(emittedValue: Any?) {
        when (kind) {
            0 -> {
                // The cast fails for anything but a Boolean.
                val isOnline = emittedValue as Boolean
                if (isOnline) {
                    if (!activity.isInMaintenance) {
                        activity.showOnlineMode()
                    }
                } else {
                    activity.showOfflineMode()
                    activity.isInMaintenance = false
                }
            }
            else -> {
                val countHolder = emittedValue as CountHolder
                if (countHolder.count == 1) {
                    AppPreferences.getInstance().setPollingEnabled(true)
                    if (!AppPreferences.isMaintenanceModeEnabled()) {
                        val bundle = activity.intent.extras
                        if (bundle != null) {
                            // A bundle whose comingfrom is not syncserver sends the user home at
                            // once; a missing bundle skips this check.
                            if (bundle.getString("comingfrom") != "syncserver") {
                                MaintenanceModeActivity.startHomeActivity(activity)
                                return
                            }
                        }
                        // With running status 1, extras from syncserver also go home here, since
                        // syncserver is not splash.
                        if (AppPreferences.getAppRunningStatus() == 1) {
                            val spalshbundle = activity.intent.extras
                            if (spalshbundle != null) {
                                if (spalshbundle.getString("comingfrom") != "splash") {
                                    MaintenanceModeActivity.startHomeActivity(activity)
                                    return
                                }
                            }
                        }

                        if (CoroutineLauncher.isValid(AppPreferences.getSfUserId())) {
                            MaintenanceModeActivity.startHomeActivity(activity)
                        } else {
                            AppLogger.logInfo("Logout", "saveOrgData in MaintenanceModeActivity")
                            OnBoardingEventBus.getInstance()?.post(OnBoardingEventModel("", ""))
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
