/*
 * Flow body for following a user: one suspend followUser call for userId, whose response
 * NetworkErrorMapper turns into a result that is emitted once.
 */
package app.social

import app.base2.BaseModel
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.FlowCollector
import mention.viewmodel.FollowUnfollowRepository

class FollowUserFlow(
    private val repository: FollowUnfollowRepository,
    private val userId: String
) : suspend (FlowCollector<BaseModel>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseModel>) = emitFollow(collector)

    suspend fun emitFollow(flow: FlowCollector<BaseModel>) {
        val service = repository.restService
        // If this call throws, nothing is emitted and the exception leaves the flow.
        val response = service.followUser(userId)
        val result = NetworkErrorMapper.toResult(response)
        flow.emit(result)
    }
}
