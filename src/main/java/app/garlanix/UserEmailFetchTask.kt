/*
 * Requests a token for the email that AppPreferences holds at call time. The results go to a
 * branch-0 GarlanixTokenCollector, which publishes the token or drives the retries.
 */
package app.garlanix

import app.core.state.AppPreferences
import app.di.GarlanixTokenFlow
import app.di.ErrorFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UserEmailFetchTask(
    private val viewModel: GarlanixViewModel
) {
    suspend operator fun invoke() {
        val safeFlow = flow(GarlanixTokenFlow(AppPreferences.getUserEmail(), viewModel.repo, null))
            .catch(ErrorFlow(viewModel.repo, null, 0))
        safeFlow.collect(GarlanixTokenCollector(viewModel, 0))
    }
}
