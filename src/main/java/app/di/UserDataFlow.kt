/*
 * Fetches the signed-in user's data as a one-item flow. It builds a JSON request from the stored
 * people id, sends it through the repository's apiService, and emits the reply as a Resource.
 * UserDataFlow is a suspend collector body that forwards it.
 */
package app.di

import app.core.state.AppPreferences
import com.google.gson.Gson
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

suspend fun getUserDataFlow(includeCustomFields: Boolean, remoteRepository: RemoteRepository): Flow<Resource<Any>> {
        return flow {
            val request = HashMap<String, String>()
            // With no stored people id, !! throws NullPointerException during collection, so the
            // collector sees a flow failure instead of a Resource.
            request["peopleId"] = AppPreferences.getPeopleId()!!
            request["includeCustomFields"] = includeCustomFields.toString()
            val gson = Gson()
            // The map becomes a JSON object of two strings, e.g. peopleId 42 with
            // includeCustomFields true; key order may vary.
            val requestBody = gson.toJson(request)
            val coverResponse = remoteRepository.processRequest(remoteRepository.apiService.getUSerData(requestBody)
            )
            emit(coverResponse)
        }
    }

/** The body of a flow that emits the signed-in user's data as [getUserDataFlow] fetches it. */
class UserDataFlow(private val includeCustomFields: Boolean, private val repository: RemoteRepository, private val continuation: Any?) :
    suspend (FlowCollector<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Any>>) {
        collector.emitAll(getUserDataFlow(includeCustomFields, repository))
    }
}
