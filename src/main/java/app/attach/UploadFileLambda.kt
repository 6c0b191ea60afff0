package app.attach

import kotlinx.coroutines.CoroutineScope

import app.model.upload.FileResultResponse
import com.oblalin.aurora.zeus.model.feed.AttachedFile
import java.io.File
import java.util.WeakHashMap
import kotlinx.coroutines.flow.catch
import cloud.zalneren.flows.FlowErrorHandler
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads [file] to the upload URL of [uploadTarget] and hands the results to [UploadResultCollector].
 */
class UploadFileLambda(
    val repository: AttachmentViewModel,
    val uploadTarget: FileResultResponse?,
    val headers: WeakHashMap<String, String>,
    val file: File?,
    val feedItem: AttachedFile,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        val contentRepository = repository.attachmentRepository

        val twigs: String? = uploadTarget?.upload_url
        // Throws if headers has no "mime_type" entry, so the caller must set it before this runs.
        val mimeType = headers["mime_type"]!!.toMediaTypeOrNull()

        // A null file throws here, before any upload flow is built or collected.
        val fileBody = file!!.asRequestBody(mimeType)

        // Build the upload flow and collect its results
        val uploadFlow = FileUploadFlow(contentRepository, twigs, fileBody).flow()
        // A failed upload is caught and emitted as an ErrorResult, and the collector gets the
        // file so it can report against it.
        val contextFlow = FlowErrorHandler<app.base2.BaseModel>(contentRepository, null, 1)
        uploadFlow.catch(contextFlow).collect(
            UploadResultCollector(1, repository, uploadTarget, feedItem, file),
        )
    }
}
