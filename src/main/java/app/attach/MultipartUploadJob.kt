/*
 * Sends a multipart map to the server to create a file, then maps the reply to a BaseModel. It
 * passes that value to an UploadResultCollector in mode 0, which reuses the same map, file and
 * attached item for the next step.
 */
package app.attach

import app.share.NetworkErrorMapper
import app.base2.BaseModel
import app.base2.ErrorResult
import com.oblalin.aurora.zeus.model.feed.AttachedFile
import java.io.File
import java.util.WeakHashMap
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MultipartUploadJob(
    private val viewModel: AttachmentViewModel,
    private val multipartBody: WeakHashMap<Any, Any>,
    private val file: File?,
    private val mediaFileItem: AttachedFile
) {
    suspend fun run() {
        val repository = viewModel.attachmentRepository
        val map = multipartBody
        // A thrown call is caught and emitted as an ErrorResult, so a failure still reaches the
        // collector instead of escaping run().
        flow<BaseModel> {
            val service = repository.restService
            @Suppress("UNCHECKED_CAST")
            val response = service.createServerFile(map as WeakHashMap<String, Any>)
            emit(NetworkErrorMapper.toResultSimple(response))
        }.catch { e ->
            emit(ErrorResult(null, "error", NetworkErrorMapper.mapThrowable(e)))
        }.collect(UploadResultCollector(0, viewModel, map, mediaFileItem, file))
    }
}
