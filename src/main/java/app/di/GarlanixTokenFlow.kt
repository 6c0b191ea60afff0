/*
 * Fetches a search token as a one-item flow. The key is wrapped in a GarlanixToken and sent
 * through the repository's tokenService, and processRequest turns the reply into the emitted
 * Resource. GarlanixTokenFlow is a suspend collector body that forwards that flow's output.
 */
package app.di

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.garlanix.GarlanixToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

suspend fun getGarlanixTokenFlow(tokenKey: String, remoteRepository: RemoteRepository): Flow<Resource<Any>> {
        // The flow is cold: nothing is requested until collection, and each collection sends a new
        // request.
        return flow {
            val garlanixToken = GarlanixToken(tokenKey)
            val coverResponse = remoteRepository.processRequest(remoteRepository.tokenService.getGarlanixToken(garlanixToken)
            )
            emit(coverResponse)
        }
    }

/** The body of a flow that emits the search token for [tokenKey] (none: an empty key) as [getGarlanixTokenFlow] fetches it. */
class GarlanixTokenFlow(private val tokenKey: String?, private val repository: RemoteRepository, private val continuation: Any?) :
    suspend (FlowCollector<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Any>>) {
        collector.emitAll(getGarlanixTokenFlow(tokenKey.orEmpty(), repository))
    }
}
