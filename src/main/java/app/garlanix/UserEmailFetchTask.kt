package app.garlanix

import app.core.state.AppPreferences
import app.di.GarlanixTokenFlow
import app.di.ErrorFlow
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.i_2

class UserEmailFetchTask(
    private val viewModel: GarlanixViewModel
) {
    /**
     * The request uses the email stored at call time, and branch 0 ties failures to the retry
     * counter.
     */
    suspend operator fun invoke() {
        val safeFlow = d_2(
            i_2(GarlanixTokenFlow(AppPreferences.getUserEmail(), viewModel.repo, null)),
            ErrorFlow(viewModel.repo, null, 0)
        )
        safeFlow.collect(GarlanixTokenCollector(viewModel, 0))
    }
}
