/*
 * Catch handler for a flow: instead of rethrowing, it emits one ErrorResult built from the
 * failure.
 */
package app.social

import app.base2.BaseModel
import app.base2.ErrorResult
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.FlowCollector
import mention.viewmodel.FollowUnfollowRepository

class ErrorFlowMapper(private val repository: FollowUnfollowRepository) : suspend (FlowCollector<BaseModel>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseModel>, error: Throwable) = handleError(collector, error)

    suspend fun handleError(flow: FlowCollector<BaseModel>, e: Throwable) {
        // The message is read from the original exception, not from the mapped throwable passed
        // alongside it.
        val message = e.message
        val mapped = NetworkErrorMapper.mapThrowable(e)
        flow.emit(ErrorResult(null, message = message, throwable = mapped))
    }
}
