/*
 * Requests getPeerTalteVan for one award id from the JWT rest service and emits the response
 * converted by ResourceUtils.toEmptyResource, with no loading state first.
 */
package app.awards2

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class PeerTalteVanFlow(private val repository : RecognitionRepository,private val awardId:String) : suspend (FlowCollector<Resource<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<*>>){
        val resource = repository.jwtRestService.getPeerTalteVan(awardId)
        collector.emit(ResourceUtils.toEmptyResource(resource))
    }
}
