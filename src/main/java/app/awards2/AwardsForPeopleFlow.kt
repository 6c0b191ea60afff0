/*
 * Fetches the awards for one people id and emits the converted result once; as a suspend function
 * type, an instance can be passed wherever such a function is expected.
 */
package app.awards2

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class AwardsForPeopleFlow(private val repository : RecognitionRepository,private val peopleId : String) : suspend (FlowCollector<Resource<*>>) -> Unit {
    override suspend fun invoke(collector:FlowCollector<Resource<*>>){
        // If the request throws, nothing is emitted and the exception reaches the caller.
        val resource = repository.jwtRestService.getAwardsForPeople(peopleId)
        collector.emit(ResourceUtils.toEmptyResource(resource))
    }
}
