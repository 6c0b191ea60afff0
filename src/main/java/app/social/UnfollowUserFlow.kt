/*
 * Flow body for unfollowing a user: one suspend unFollowUser call for userId, converted by
 * NetworkErrorMapper.toResult and emitted once.
 */
package app.social

import app.base2.BaseModel
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.FlowCollector
import mention.viewmodel.FollowUnfollowRepository

class UnfollowUserFlow(
    private val repository: FollowUnfollowRepository,
    private val userId: String
) : suspend (FlowCollector<BaseModel>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseModel>) = emitUnfollow(collector)

    suspend fun emitUnfollow(flow: FlowCollector<BaseModel>) {
        val service = repository.restService
        // An exception from this call propagates out of the flow with no emission.
        val response = service.unFollowUser(userId)
        val result = NetworkErrorMapper.toResult(response)
        flow.emit(result)
    }
}
