package app.di

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun getErrorFlow(e:Throwable, remoteRepository: RemoteRepository): Flow<Any?> {
        return flow {
            // Always emits exactly one error with null data, mapping the throwable through the
            // repository.
            emit(Resource.Error<Any>(data = null, message = "error", networkError = remoteRepository.toNetworkError(e)))
        }
    }
