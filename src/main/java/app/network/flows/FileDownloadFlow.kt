/*
 * Downloads the file at fileUrl through the REST service and emits one result into the receiving
 * collector: a SuccessResult with the body, or an ErrorResult otherwise.
 */
package app.network.flows

import app.base2.ErrorResult
import app.base2.SuccessResult
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.FlowCollector

class FileDownloadFlow(
    private val repository: UserSessionSync,
    private val fileUrl: String
) {
    suspend fun FlowCollector<Any>.invoke() {
        val response = try {
            repository.restService.downloadFileWithDynamicUrlSync(fileUrl)
        } catch (t: Exception) {
            emit(ErrorResult(null, message = "error", throwable = NetworkErrorMapper.mapThrowable(t)))
            return
        }

        try {
            val body = response.body()
            // A 2xx response with a null body still counts as an error and goes to
            // mapResponseError.
            if (response.isSuccessful && body != null) {
                emit(SuccessResult(body, null))
            } else {
                emit(ErrorResult(null, message = "error", throwable = NetworkErrorMapper.mapResponseError(response)))
            }
        } catch (t: Exception) {
            // Covers failures while reading the body or while mapping the error response.
            emit(ErrorResult(null, message = "error", throwable = NetworkErrorMapper.mapThrowable(t)))
        }
    }
}
