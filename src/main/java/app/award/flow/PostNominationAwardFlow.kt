/*
 * Submits a nomination recognition award through the repository's service, sending only the
 * request, and emits the converted response to the collector as one value.
 */
package app.award.flow

import app.core.session.ResourceUtils.toEmptyResource
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition_hub.NominationAwardPostRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun PostNominationAwardFlow(collector: FlowCollector<Resource<*>>, repository: AwardRepository,request:NominationAwardPostRequest)
{
    val response = repository.service.postNominationRecognitionAward(request = request)
    collector.emit(toEmptyResource(response))
}
