package app.maintenance

import androidx.databinding.r_2
import com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity

/**
 * Collects until the calling coroutine is cancelled, because the collect call suspends for as long
 * as the flow stays active.
 */
suspend fun collectUiState( activity: MaintenanceModeActivity) {

    activity.viewModel.value.pageFlow.collect(r_2(activity, 5))
}
