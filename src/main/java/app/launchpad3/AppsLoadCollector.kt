/*
 * Builds a flow whose body is LaunchpadDataFlow over the view model's repository. Upstream errors
 * go to CatchErrorLambda, and each emission goes to a ResultCollector that is given the refresh
 * flag and query.
 */
package app.launchpad3

import app.deeplink.CatchErrorLambda
import app.factory.LaunchpadDataFlow
import app.flow2.ResultCollector

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AppsLoadCollector(private val viewModel: LaunchpadViewModel, private val forceRefresh: Boolean,private val query: String) {
    suspend fun load() {
        flow(
            LaunchpadDataFlow(viewModel.launchpadRepository, null))
            .catch(CatchErrorLambda(viewModel.launchpadRepository, null, 14))
            .collect(ResultCollector(viewModel, forceRefresh, query, 4))

    }
}
