/*
 * Acts as a flow catch action: any caught throwable becomes a Resource.Error, which is emitted to
 * the same collector.
 */
package app.award.flow

import app.core.session.ErrorUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Matches the catch action's shape, with the collector receiver passed first.
 */
class EmitErrorLambda (private val source: AwardRepository) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {

    /** As a flow's catch action: the error is emitted through the flow's collector. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) =
        startEmit(collector as FlowCollector<Resource<Nothing>>, error)


    suspend fun startEmit (collector: FlowCollector<Resource<Nothing>>, e : Throwable) {
        // Data is null and the message is fixed; the throwable reaches only the third argument,
        // via ErrorUtils.toNetworkError.
        collector.emit(Resource.Error(null, "error", ErrorUtils.toNetworkError(e)))
    }
}
