/*
 * Flow body that emits Loading, then awaits getColleaguesList for userId and emits the converted
 * response. userId is forwarded as given, with no check here for an empty value.
 */
package app.award.flow

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class ColleaguesFlow constructor(
    private val repository: AwardRepository,
    private val userId: String
) : suspend (FlowCollector<Resource<*>>) -> Unit {
    /** As a flow body: runs the emission below on the flow's collector. */
    override suspend fun invoke(collector: FlowCollector<Resource<*>>) { collector.invoke() }

    /**
     * This name keeps the extension's JVM signature apart from the override, which takes the same
     * collector parameter.
     */
    @JvmName("emitAll")
    operator suspend fun  FlowCollector<Resource<*>>.invoke(){
        emit(Resource.Loading(true, ""))
        val response = repository.service.getColleaguesList(userId)
        emit(ResourceUtils.toEmptyResource(response))
    }
}
