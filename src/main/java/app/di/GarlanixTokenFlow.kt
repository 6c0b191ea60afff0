package app.di

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.garlanix.GarlanixToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun getGarlanixTokenFlow(tokenKey: String, remoteRepository: RemoteRepository): Flow<Resource<Any>> {
        return flow {
            // The request is sent only when the flow is collected, once per collection.
            val garlanixToken = GarlanixToken(tokenKey)
            val coverResponse = remoteRepository.processRequest(remoteRepository.tokenService.getGarlanixToken(garlanixToken)
            )
            emit(coverResponse)
        }
    }
