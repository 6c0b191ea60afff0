/*
 * Emits a thrown error into a Resource flow as one Resource.Error carrying the repository's
 * mapping of that error.
 */
package people2

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorResourceFlow(private val repository: PeopleRepository) {
    suspend fun collectError(collector: FlowCollector<Resource<*>>, error: Throwable) {
        collector.emit(Resource.Error(null, "error", repository.mapError(error)))
    }
}
