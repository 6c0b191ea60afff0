/*
 * Emits an ErrorState holding the repository's network-error form of a caught throwable;
 * ContentRepository calls it from catch.
 */
package moderation2

import app.core.base.ErrorState
import kotlinx.coroutines.flow.FlowCollector

class CatchErrorFlow(private val repository: ContentRepository) {

    suspend fun emitError(collector: FlowCollector<Any?>, error: Throwable) {
        collector.emit(ErrorState(null, message = "error", throwable = repository.toNetworkError(error)))
    }

}
