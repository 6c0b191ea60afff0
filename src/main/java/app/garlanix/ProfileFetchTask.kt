/*
 * Builds the user-data flow with a branch-1 error handler and collects it into a profile-branch
 * GarlanixTokenCollector, suspending until the flow completes.
 */
package app.garlanix

import app.di.ErrorFlow
import app.di.UserDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ProfileFetchTask(
    private val viewModel: GarlanixViewModel
) {
    suspend operator fun invoke() {
        val safeFlow = flow(UserDataFlow(false, viewModel.repo, null))
            .catch(ErrorFlow(viewModel.repo, null, 1))

        safeFlow.collect(GarlanixTokenCollector(viewModel, 1))
    }
}
