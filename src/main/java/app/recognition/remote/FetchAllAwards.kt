/*
 * Emits a loading resource first, then the full award list from the service, wrapped by the
 * repository's plain reply handling.
 */
package app.recognition.remote

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class FetchAllAwards(val repository: RecognitionRepository) : suspend (FlowCollector<Resource<*>>) -> Unit {
    override suspend fun invoke(awards: FlowCollector<Resource<*>>) {
        awards.emit(Resource.Loading(true, ""))
        awards.emit(repository.handle(repository.restService.getAllAwards()))
    }
}
