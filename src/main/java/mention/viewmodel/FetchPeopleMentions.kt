package mention.viewmodel

import app.share.NetworkErrorMapper
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

/**
 * People matching the search parameters, as a cold flow. The request runs when the flow is collected, and again on each collection; it emits
 * exactly one resource.
 */
class FetchPeopleMentions(
    private val repository: NetworkErrorMapper,
    private val queryParams: WeakHashMap<String, Any>
) {
    fun asFlow(): Flow<Resource<*>> = flow {
        val result = repository.restService.getPeopleMention(queryParams)
        emit(NetworkErrorMapper.toResource(result))
    }
}
