/*
 * Flow body that fetches a direct recognition award by id and emits the converted response as its
 * single value.
 */
package app.award.flow

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class DirectRecognitionAwardFlow constructor(
    private val repository : AwardRepository,
    private val awardId : String?
) : suspend (FlowCollector<Resource<*>>) -> Unit {
    /** As a flow body: runs the emission below on the flow's collector. */
    override suspend fun invoke(collector: FlowCollector<Resource<*>>) { collector.invoke() }

    @JvmName("emitAll")
    operator suspend fun  FlowCollector<Resource<*>>.invoke(){
        // awardId may be null, and it is passed on as is, without a check here.
        val response = repository.service.getDirectRecognitionAward(awardId)
        emit(ResourceUtils.toEmptyResource(response))
    }
}
