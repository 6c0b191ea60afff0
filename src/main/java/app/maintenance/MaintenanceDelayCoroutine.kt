/*
 * Waits 30 seconds, then resets the activity's view model unless cancelled first.
 */
package app.maintenance

import com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity

suspend fun maintenanceDelay(activity: MaintenanceModeActivity) {
    kotlinx.coroutines.delay(30000L)
    activity.viewModel.reset()
}
