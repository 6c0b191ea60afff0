/*
 * Turns a caught throwable into one emitted ErrorState with no data and the repository's network
 * error. As a member extension, it can only be called inside this object's scope.
 */
package app.errors2

import app.content.flow.BaseRepository
import kotlinx.coroutines.flow.FlowCollector
import app.core.base.AbstractRecord
import app.core.base.ErrorState

class ErrorMappingFlow(private val repository: BaseRepository, private val variant: Int) {
    suspend fun FlowCollector<AbstractRecord>.handleError(throwable: Throwable) {
        // Only variant 0 keeps the original message
        val msg =if(variant == 0){ throwable.message} else {"error"}
        emit(ErrorState(null, msg, repository.toNetworkError(throwable)))
    }
}
