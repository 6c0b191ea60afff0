/*
 * Exposes one organisation-info request as a cold flow, usable through fetch or as a suspend
 * function that pipes its single emission into a given collector.
 */
package app.network9

import app.base.BaseRestRepository
import app.core.base.AbstractRecord
import app.core.session.ResponseUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class OrganisationInfoFlow(private val repository: BaseRestRepository) : suspend (FlowCollector<AbstractRecord?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AbstractRecord?>) = collector.emitAll(fetch())

    
    // Requests the organisation info and emits the converted response.
    fun fetch(): Flow<AbstractRecord?> = flow {
      val apiService = repository.restService
      // Runs anew on each collection, and an exception from this call reaches the collector
      // instead of any emission.
      val apiResponse = apiService.getOrganisationInfo()
      emit(ResponseUtils.toBaseResponseResult(apiResponse))
    }
}
