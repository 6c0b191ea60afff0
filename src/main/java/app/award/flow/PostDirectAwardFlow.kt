/*
 * Submits a direct recognition award for one colleague through the repository's service and emits
 * the converted response to the collector as a single value.
 */
package app.award.flow

import app.core.session.ResourceUtils.toEmptyResource
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition_hub.DirectAwardPostRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun PostDirectAwardFlow(collector: FlowCollector<Resource<*>>, repository: AwardRepository,collegueId:String,request:DirectAwardPostRequest)
{
    val response = repository.service.postDirectRecognitionAward(collegueId,request)
    collector.emit(toEmptyResource(response))
}
