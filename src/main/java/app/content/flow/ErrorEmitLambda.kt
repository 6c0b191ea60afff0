/*
 * Converts a throwable into a network error through NetworkUtils and emits it as an ErrorState
 * with a null payload and the message "error".
 */
package app.content.flow

import app.core.base.ErrorState
import app.core.session.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun ErrorEmitLambda(
    flowCollector: FlowCollector<Any?>,
    throwable: Throwable,
    contentFeedRepository: ContentFeedRepository
) {
    val errObj = NetworkUtils.toNetworkError(throwable)
    flowCollector.emit(
        ErrorState(
            null,
            message = "error",
            throwable = errObj
        )
    )
}
