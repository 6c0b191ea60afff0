/*
 * Fetches the award for one feed id and emits it once, converted by ResourceUtils.toEmptyResource,
 * with no loading state before it.
 */
package app.awards2

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class AwardByFeedFlow(private val repository : RecognitionRepository,private val feedId:String) {
    suspend operator fun invoke(collector: FlowCollector<Resource<*>>){
        val resource = repository.jwtRestService.getAwardByFeedId(feedId)
        collector.emit(ResourceUtils.toEmptyResource(resource))
    }
}
