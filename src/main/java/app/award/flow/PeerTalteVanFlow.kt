/*
 * Fetches the PeerTalteVan data for one award by its id and emits the converted response to the
 * collector.
 */
package app.award.flow

import app.core.session.ResourceUtils.toEmptyResource
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun PeerTalteVanFlow(collector: FlowCollector<Resource<*>>, repository: AwardRepository, awardId: String)
{
    val response = repository.service.getPeerTalteVan(awardId)
    collector.emit(toEmptyResource(response))
}
