/*
 * Flow body that fetches one page of an award's comments. It passes awardId, page and size to
 * getAwardComments unchanged and emits the converted response. Unlike some sibling flows, it emits
 * no Loading value first.
 */
package app.award.flow

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class AwardCommentsFlow constructor(
    private val repository: AwardRepository,
    private val awardId: String,
    private val page: Int,
    private val size: Int
) : suspend (FlowCollector<Resource<*>>) -> Unit {
    /** As a flow body: runs the emission below on the flow's collector. */
    override suspend fun invoke(collector: FlowCollector<Resource<*>>) { collector.invoke() }

    /**
     * This name keeps the extension's JVM signature apart from the override's invoke, which takes
     * the same collector parameter.
     */
    @JvmName("emitAll")
    operator suspend fun  FlowCollector<Resource<*>>.invoke(){
        val response = repository.service.getAwardComments(awardId,page,size)
        emit(ResourceUtils.toEmptyResource(response))
    }
}
