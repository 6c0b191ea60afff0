/*
 * Requests the people matching a list of IDs, sent wrapped in a PeopleIdList body, and emits the
 * response converted to a Resource when collected.
 */
package people2

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.people.PeopleIdList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PeopleByIdsFlow(private val repository: PeopleRepository, private val ids: List<String>) {
    fun load(): Flow<Resource<*>> {
        return flow {
            val response = repository.restService.getPeopleByIds(PeopleIdList(ids))
            emit(repository.toResource(response))
        }
    }
}
