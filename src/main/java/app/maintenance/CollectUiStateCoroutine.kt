/*
 * Suspends while the activity's view model page flow is collected into a StateFlowCollector for
 * that activity.
 */
package app.maintenance

import androidx.databinding.StateFlowCollector
import com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity

suspend fun collectUiState( activity: MaintenanceModeActivity) {

    activity.viewModel.pageFlow.collect(StateFlowCollector(activity, 5))
}
