/*
 * Fetches people custom data for one field name and value, and emits it converted to a Resource.
 */
package people2

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FilterCustomDataFlow(private val repository: PeopleRepository, private val fieldName: String, private val fieldValue: String) {
    fun load(): Flow<Resource<*>> {
        // The flow is cold, so the request runs on each collection, and exceptions from the call
        // propagate to the collector.
        return flow {
            val response = repository.restService.getPeopleFilterCustomData(fieldName, fieldValue)
            emit(repository.toResource(response))
        }
    }
}
