/*
 * Emits a loading state, then fetches all awards from the JWT rest service and emits the response
 * converted by ResourceUtils.toEmptyResource.
 */
package app.awards2

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class AllAwardsFlow(private val repository: RecognitionRepository) {
    suspend operator fun invoke(collector:FlowCollector<Resource<*>>){
        // The loading state goes out before the request suspends, so collectors see progress
        // first.
        collector.emit(Resource.Loading(true, ""))
        val resource = repository.jwtRestService.getAllAwards()
        collector.emit(
            ResourceUtils.toEmptyResource(
                resource
        ))
    }
}
