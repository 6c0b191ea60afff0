package mentions

import app.core.session.NetworkUtils.toNetworkError
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorResourceFlow(
    private val restRepository: MentionRepository
) {

    // Emits a failed request as an error resource into the collecting flow
    suspend operator fun invoke(collector: FlowCollector<Resource<Any>>, throwable: Throwable) {

        // Data is always null here; callers must read the error field, not the data.
        collector.emit(
            Resource.Error(
                message = "error",
                data = null,
                throwable = toNetworkError(throwable)
            )
        )
    }
}
