/*
 * Fetches the awards for the given people id and emits the repository-wrapped reply as a single
 * resource, with no loading state before it.
 */
package app.recognition.remote

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class FetchAwardsForPeople(val repository: RecognitionRepository , val peopleId : String) : suspend (FlowCollector<Resource<*>>) -> Unit {
    override suspend fun invoke(
        awardsList: FlowCollector<Resource<*>>
    ){
        awardsList.emit(repository.handle(repository.restService.getAwardsForPeople(peopleId)))
    }
}
