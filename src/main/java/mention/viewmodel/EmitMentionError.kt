package mention.viewmodel

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<PeopleItemList?>>.invokeWithCollector(
    repository: MyRepository,
    e: Throwable
) {
    // Data is always null here; the mapped throwable carries the failure detail.
    this.emit(Resource.Error(null, "error", repository.mapThrowable(e)))
}
