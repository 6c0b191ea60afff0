/*
 * Turns a caught error into one Resource.Error with the message "error" and no data, emitted to
 * the given collector.
 */
package app.content.flow2

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.flow.FlowCollector

internal class TileErrorHandler(
    private val repository: TileRepository2,
) {
    suspend fun handleError(collector: FlowCollector<Any?>, error: Throwable) {
        collector.emit(Resource.Error(null, message = "error", throwable = b0_2.E(error)))
    }
}
