/*
 * Sends a personalize-message request for one award and emits the converted response as a single
 * Resource. invoke lets an instance serve directly as a flow body. It emits no Loading state and
 * catches nothing itself.
 */
package app.award.flow

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition_hub.PersonalizeAwardRequest
import kotlinx.coroutines.flow.FlowCollector

class PersonalizeAwardFlow(private val repository: AwardRepository,
                                private val awardKey: String?,
                                private val awardRequest: PersonalizeAwardRequest
) : suspend (FlowCollector<Resource<*>>) -> Unit {
    /** As a flow body: runs [collect] on the flow's collector. */
    override suspend fun invoke(collector: FlowCollector<Resource<*>>) = collect(collector)


    suspend fun collect(collector: FlowCollector<Resource<*>>) {
        // If this call throws, the body ends before anything is emitted.
        val response = repository.service.postPersonalizeMessageForAward(awardKey, awardRequest)
        val resource: Resource<*> = repository.toEmptyResource(response)
        collector.emit(resource)
    }
}
