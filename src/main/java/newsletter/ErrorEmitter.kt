/*
 * Converts a throwable with the repository's toNetworkError and emits the result as an ErrorState
 * labelled "error", with null as its first argument.
 */
package newsletter

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.flow3.NewsletterPollingRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * [emitError] emits an error result when an exception occurs.
 */
class ErrorEmitter(
    private val repository: NewsletterPollingRepository
) {

    suspend fun FlowCollector<AbstractRecord>.emitError(e: Throwable) {
        val error = repository.toNetworkError(e)
        emit(ErrorState(null, "error", error))
    }
}
