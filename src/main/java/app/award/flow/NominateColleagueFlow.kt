/*
 * Nominates a colleague through the repository's service, emitting a loading state first and then
 * the converted response.
 */
package app.award.flow

import app.core.session.ResourceUtils.toEmptyResource
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition_hub.NominateColleagueRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun NominateColleagueFlow(collector: FlowCollector<Resource<*>>,repository: AwardRepository,colleagueId: String?,request:NominateColleagueRequest)
{
    // Emitted before the request so collectors can show loading.
    collector.emit(Resource.Loading(true,""))
    val response = repository.service.nominateColleague(colleagueId, request)
    collector.emit(toEmptyResource(response))
}
