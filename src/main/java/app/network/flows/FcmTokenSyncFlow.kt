/*
 * Sends the query parameters to the FCM token endpoint and emits the outcome into a flow
 * collector: a SuccessResult with the body, or an ErrorResult mapped by NetworkErrorMapper.
 */
package app.network.flows

import app.api.QueryParams
import app.base2.ErrorResult
import app.base2.SuccessResult
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.FlowCollector

class FcmTokenSyncFlow(
    private val repository: UserSessionSync,
    private val request: QueryParams
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) = with(collector) { invoke() }

    /**
     * Without this name, the extension and the override would share the JVM signature
     * invoke(FlowCollector), because the extension's receiver compiles to the first parameter.
     */
    @JvmName("emitAll")
    suspend fun FlowCollector<Any>.invoke() {
        val response = try {
            repository.restService.sendFCMToken(request)
        } catch (t: Exception) {
            emit(ErrorResult(null, message = "error", throwable = NetworkErrorMapper.mapThrowable(t)))
            return
        }

        try {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                emit(SuccessResult(body, null))
            } else {
                emit(ErrorResult(null, message = "error", throwable = NetworkErrorMapper.mapResponseError(response)))
            }
        } catch (t: Exception) {
            emit(ErrorResult(null, message = "error", throwable = NetworkErrorMapper.mapThrowable(t)))
        }
    }
}
