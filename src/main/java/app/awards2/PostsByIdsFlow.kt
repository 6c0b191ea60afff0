/*
 * Fetches posts for the given ids through restService, not jwtRestService, and emits the converted
 * response once; postIds is passed on as a single string.
 */
package app.awards2

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class PostsByIdsFlow(private val repository : RecognitionRepository,private val postIds : String) : suspend (FlowCollector<Resource<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<*>>){
        val resource = repository.restService.getPostsByIds(postIds)
        collector.emit(ResourceUtils.toEmptyResource(resource))
    }
}
