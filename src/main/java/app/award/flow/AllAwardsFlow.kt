/*
 * Flow body: emits Loading, then awaits getAllAwards on the repository's service and emits the
 * response converted by ResourceUtils.
 */
package app.award.flow

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class AllAwardsFlow constructor(
    private val repository: AwardRepository
) : suspend (FlowCollector<Resource<*>>) -> Unit {
    /** As a flow body: runs the emission below on the flow's collector. */
    override suspend fun invoke(collector: FlowCollector<Resource<*>>) { collector.invoke() }

    /**
     * Without this name, the extension would compile to the same JVM signature as the override
     * above, and the two would clash.
     */
    @JvmName("emitAll")
    operator suspend fun  FlowCollector<Resource<*>>.invoke(){
        emit(Resource.Loading(true, ""))
        val response = repository.service.getAllAwards()
        emit(ResourceUtils.toEmptyResource(response))
    }
}
