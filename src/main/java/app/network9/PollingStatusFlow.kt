package app.network9

import app.base.BaseRestRepository
import app.core.base.AbstractRecord
import app.core.session.ResponseUtils
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PollingStatusFlow(
  private val repository: BaseRestRepository,
  private val pollingParams: WeakHashMap<String, String>?
) {
    
    // Requests the polling status for the given parameters and emits the converted response.
    fun fetch(): Flow<AbstractRecord?> = flow {
      val apiService = repository.restService
      val apiResponse = apiService.getPollingStatus(pollingParams)
      emit(ResponseUtils.toBaseResponseResult(apiResponse))
    }
}
