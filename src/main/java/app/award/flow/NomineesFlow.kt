/*
 * Flow body that requests a page of nominees for a group and emits the converted response. Before
 * the call, it substitutes a fixed value for an empty search query.
 */
package app.award.flow

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class NomineesFlow constructor(
    private val query : String,
    private val repository : AwardRepository,
    private val groupId: String,
    private val pageNumber: Int
) : suspend (FlowCollector<Resource<*>>) -> Unit {
    /** As a flow body: runs the emission below on the flow's collector. */
    override suspend fun invoke(collector: FlowCollector<Resource<*>>) { collector.invoke() }

    @JvmName("emitAll")
    operator suspend fun  FlowCollector<Resource<*>>.invoke(){
        // The local copy shadows the property, so the substitution leaves the stored query
        // untouched. For example, "" is sent as "1", while "ann" is sent unchanged.
        var query =query
        if (query.isEmpty()) {
            query = "1"
        }
        val response = repository.service.getListOfNominees(groupId, query, pageNumber)
        emit(ResourceUtils.toEmptyResource(response))
    }
}
