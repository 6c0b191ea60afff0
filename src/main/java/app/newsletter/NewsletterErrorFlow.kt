/*
 * Turns a thrown error into an "error" ErrorResult via the repository's mapping and emits it.
 */
package app.newsletter

import app.base2.ErrorResult
import kotlinx.coroutines.flow.FlowCollector

class NewsletterErrorFlow(private val repository: NewsletterRepository) {


    suspend fun emitError(collector: FlowCollector<ErrorResult?>, error: Throwable) {
        collector.emit(ErrorResult(null, "error", repository.handleError(error)))
    }
}
