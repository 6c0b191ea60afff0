/*
 * Converts a throwable with ResourceUtils.toNetworkError and emits it as a Resource.Error; the
 * class matches a flow catch action's type, so an instance can handle errors directly.
 */
package app.awards2

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorResourceFlow(private val repository: RecognitionRepository) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    /** As a flow's catch action: the error is emitted through the flow's collector. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) =
        emitError(collector as FlowCollector<Resource<*>>, error)

    /**
     * Emits one Error with null data and the fixed message "error", so collectors must read the
     * throwable for details.
     */
    suspend fun emitError(collector:FlowCollector<Resource<*>>,e:Throwable){
        val throwable  = ResourceUtils.toNetworkError(e)

        val errorResource = Resource.Error(
            data = null,
            message = "error",
            throwable = throwable
        )
        collector.emit(errorResource)
    }
}
