/*
 * Turns a failure into an ErrorState with no body, the error's message and ResponseUtils' network
 * error, and emits it on the collector this extension runs on.
 */
package app.favourites3

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.session.ResponseUtils
import kotlinx.coroutines.flow.FlowCollector

class ErrorMapperFlow(
    private val repository: SiteMembershipRepository,
    private val defaultValue: Int
) {
    suspend fun FlowCollector<AbstractRecord>.mapError(error: Throwable) {
        emit(
            ErrorState(
                null,
                error.message,
                ResponseUtils.toNetworkError(error)
            )
        )
    }
}
