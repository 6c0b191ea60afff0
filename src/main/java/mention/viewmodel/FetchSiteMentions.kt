package mention.viewmodel

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

/**
 * Cold flow: the site request runs once per collection and emits exactly one resource.
 */
suspend fun fetchSiteMentions(
    repository: MyRepository,
    queryParams: WeakHashMap<String, String>
): Flow<Resource<SiteJsonResponse?>> = flow {
    val result = repository.getRestService().getSiteMention(queryParams)
    this.emit(repository.toResource(result))
}
