package mention.viewmodel

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

/**
 * Cold flow: the topic request runs once per collection; the emitted payload may be null.
 */
suspend fun fetchTopicMentions(
    repository: MyRepository,
    queryParams: WeakHashMap<String, String>
): Flow<Resource<PeopleItemList?>> = flow {
    val result = repository.getRestService().getTopicMention(queryParams)
    this.emit(repository.toResource(result))
}
