/*
 * Wraps one file-upload call in a cold Flow. Nothing is sent until the flow is collected. The
 * server response is then mapped and emitted once.
 */
package app.attach

import app.share.NetworkErrorMapper
import app.base2.BaseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

class FileUploadFlow(
    private val repository: UploadRepository,
    private val fileName: String?,
    private val body: RequestBody
) {
    fun flow(): Flow<BaseModel> = flow {
        val service = repository.restService
        val response = service.uploadFileServer(fileName, body)
        emit(NetworkErrorMapper.toResultSimple(response))
    }
}
