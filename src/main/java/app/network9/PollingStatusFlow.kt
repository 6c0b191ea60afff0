package app.network9

import app.base.BaseRestRepository
import app.core.session.ResponseUtils
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PollingStatusFlow(
  private val repository: BaseRestRepository,
  private val pollingParams: Map<String?, String?>?
) {
    
    // Requests the polling status for the given parameters and emits the converted response.
    fun fetch(): Flow<Any?> = flow {
      val apiService = repository.restService
      // Keys without a name cannot be sent as query parameters and are left out.
      val params = WeakHashMap<String, Any?>()
      pollingParams?.forEach { (key, value) -> if (key != null) params[key] = value }
      val apiResponse = apiService.getPollingStatus(params)
      emit(ResponseUtils.toBaseResponseResult(apiResponse))
    }
}
