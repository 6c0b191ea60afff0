package app.di

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

suspend fun getErrorFlow(e:Throwable, remoteRepository: RemoteRepository): Flow<Any?> {
        return flow {
            // Always emits exactly one error with null data, mapping the throwable through the
            // repository.
            emit(Resource.Error<Any>(data = null, message = "error", throwable = remoteRepository.toNetworkError(e)))
        }
    }

/**
 * The catch step of a flow: emits the one error [getErrorFlow] makes of the failure. The unused
 * slot stands where callers pass a continuation; [branch] is the caller's own branch number.
 */
class ErrorFlow(private val repository: RemoteRepository, private val continuation: Any?, val branch: Int) :
    suspend (FlowCollector<Resource<*>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<*>>, cause: Throwable) {
        getErrorFlow(cause, repository).collect { collector.emit(it as Resource<*>) }
    }
}
