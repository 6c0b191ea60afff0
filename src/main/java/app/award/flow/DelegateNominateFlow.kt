package app.award.flow

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class DelegateNominateFlow constructor(
    private val repository: AwardRepository,
){
    operator suspend fun  FlowCollector<Resource<*>>.invoke(){
        // Emits a single resource with no preceding Loading state; the request takes no arguments
        // from this flow.
        val response = repository.service.getDelegateNominateData()
        emit(ResourceUtils.toEmptyResource(response))
    }
}
