/*
 * Serves as a flow error handler, in the shape that takes a collector and a Throwable. On any
 * failure it emits one Resource.Error that has no data and the message "error", with the throwable
 * converted by the repository's toNetworkError.
 */
package app.people8

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector
import peoplefilter.PeopleFilterResponse

class PeopleErrorCollector(private val repository: PeopleRepository) : suspend (FlowCollector<Resource<PeopleFilterResponse>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<PeopleFilterResponse>>, error: Throwable) = invokeError(collector, error)

    suspend fun invokeError(flowCollector: FlowCollector<Resource<PeopleFilterResponse>>, error: Throwable) {
        flowCollector.emit(
            Resource.Error<PeopleFilterResponse>(
                null, "error",
                repository.toNetworkError(error)
            )
        )
    }
}
