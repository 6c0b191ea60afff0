/*
 * Flow body whose only input is the repository. It awaits getDelegateNominateData and emits the
 * converted response as its only value, with no Loading emission before it.
 */
package app.award.flow

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class DelegateNominateFlow constructor(
    private val repository: AwardRepository,
) : suspend (FlowCollector<Resource<*>>) -> Unit {
    /** As a flow body: runs the emission below on the flow's collector. */
    override suspend fun invoke(collector: FlowCollector<Resource<*>>) { collector.invoke() }

    /**
     * This name is needed because the extension receiver and the override parameter would
     * otherwise give identical JVM signatures.
     */
    @JvmName("emitAll")
    operator suspend fun  FlowCollector<Resource<*>>.invoke(){
        val response = repository.service.getDelegateNominateData()
        emit(ResourceUtils.toEmptyResource(response))
    }
}
