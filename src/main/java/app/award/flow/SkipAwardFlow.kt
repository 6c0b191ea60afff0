package app.award.flow

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * A null awardInstanceType counts as a nomination.
 */
class SkipAwardFlow(private val awardInstanceType: String?, val repository: AwardRepository, val nominationId: String?) : suspend (FlowCollector<Resource<*>?>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Resource<*>?>) {
        // Direct awards are skipped on their own instance type, everything else as a nomination
        val nomType =
                if (awardInstanceType?.contains("DIRECT") == true) {
                    "directAwardInstance"
                } else {
                    "nominationInstance"
                }
        // Emits one value per invocation, converted from the skip API response by toEmptyResource.
        repository.service.callSkipAwardApi(nominationId, nomType).run { flowCollector.emit(repository.toEmptyResource(this)) }
    }
}
