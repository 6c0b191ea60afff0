/*
 * Fetches a people list for a ContentListPayload query and emits the converted response; the call
 * happens only when the returned flow is collected.
 */
package people2

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.content.model.ContentListPayload

class PeopleListFlow(private val repository: PeopleRepository, private val query: ContentListPayload) {
    fun load(): Flow<Resource<*>> {
        return flow {
            val response = repository.restService.getPeopleList(query)
            emit(repository.toResource(response))
        }
    }
}
