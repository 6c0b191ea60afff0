/*
 * Fetches fileUrl once through downloadFileWithDynamicUrlSync and emits the outcome into the
 * receiving collector as a SuccessResult or as an ErrorResult from NetworkErrorMapper.
 */
package app.network.flows

import app.base2.ErrorResult
import app.base2.SuccessResult
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.FlowCollector

class FileDownloadRetryFlow(
    private val repository: UserSessionSync,
    private val fileUrl: String
) {
    suspend fun FlowCollector<Any>.invoke() {
        val response = try {
            repository.restService.downloadFileWithDynamicUrlSync(fileUrl)
        } catch (t: Exception) {
            emit(ErrorResult(null, message = "error", throwable = NetworkErrorMapper.mapThrowable(t)))
            // Returns early so that a failed call yields a single ErrorResult and no response
            // handling runs.
            return
        }
        try {
            val body = response.body()
            // Success needs both a successful status and a non-null body, and either one missing
            // gives an ErrorResult.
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
