/*
 * Fetches the award with the given id and emits the wrapped reply; unlike the all-awards fetch, no
 * loading resource comes first.
 */
package app.recognition.remote

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class FetchAwardById(val repository: RecognitionRepository, val awardId:String) : suspend (FlowCollector<Resource<*>>) -> Unit
{
    override suspend fun invoke(result:FlowCollector<Resource<*>>)
    {
        result.emit(repository.handle(repository.restService.getAwardById(awardId)))
    }
}
