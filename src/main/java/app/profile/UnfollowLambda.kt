/*
 * Runs an unfollow of peopleId as a flow: UnfollowUserFlow produces results, thrown errors go to
 * ErrorFlowMapper, and FollowStateCollector in mode 1 publishes success to followState.
 */
package app.profile

import app.social.ErrorFlowMapper
import kotlinx.coroutines.CoroutineScope
import app.social.UnfollowUserFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Lambda for unfollow
 */
class UnfollowLambda(private val viewModel: FollowViewModel, private val peopleId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Mode 1 makes the collector write follow = false on success only.
        flow(UnfollowUserFlow(viewModel.followUnfollowRepository, peopleId))
            .catch(ErrorFlowMapper(viewModel.followUnfollowRepository))
            .collect(FollowStateCollector(viewModel, peopleId, 1))
    }
}
