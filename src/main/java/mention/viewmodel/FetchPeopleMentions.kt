package mention.viewmodel

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

/**
 * Cold flow: the people request runs only when collected, and runs again on each collection.
 */
suspend fun fetchPeopleMentions(
    repository: MyRepository,
    queryParams: WeakHashMap<String, String>
): Flow<Resource<PeopleItemList>> = flow {
    val result = repository.getRestService().getPeopleMention(queryParams)
    this.emit(repository.toResource(result))
}
