/*
 * Runs an unfollow-style follow of peopleId as a flow: FollowUserFlow produces results, thrown
 * errors go to ErrorFlowMapper, and FollowStateCollector in mode 0 publishes success to the view
 * model's followState.
 */
package app.profile

import app.social.ErrorFlowMapper
import kotlinx.coroutines.CoroutineScope
import app.social.FollowUserFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Lambda for follow
 */
class FollowLambda(private val viewModel: FollowViewModel, private val peopleId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Mode 0 makes the collector write follow = true on success only.
        flow(FollowUserFlow(viewModel.followUnfollowRepository, peopleId))
            .catch(ErrorFlowMapper(viewModel.followUnfollowRepository))
            .collect(FollowStateCollector(viewModel, peopleId, 0))
    }
}
