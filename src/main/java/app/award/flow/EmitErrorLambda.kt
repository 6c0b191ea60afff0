package app.award.flow

import app.core.session.ErrorUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class EmitErrorLambda (private val source: AwardRepository) {

    /**
     * Emits a single Error with null data, so collectors must handle a missing payload.
     */
    suspend fun startEmit (collector: FlowCollector<Resource<Nothing>>, e : Throwable) {
        collector.emit(Resource.Error(null, "error", ErrorUtils.toNetworkError(e)))
    }
}
