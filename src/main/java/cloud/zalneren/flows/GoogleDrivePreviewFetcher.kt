package cloud.zalneren.flows

import app.attach.UploadRepository
import app.base2.BaseModel
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.FlowCollector

// ── GoogleDrivePreviewFetcher ─────────────────────────────────────────────────
// getGoogleDrivePreview / getGoogleDrivePreviewMime — externalRestService

/**
 * Requests a Google Drive preview, authorised with a bearer [token].
 *
 * useMimeType: selects the endpoint variant:
 *   false → getGoogleDrivePreview
 *   true  → getGoogleDrivePreviewMime
 */
class GoogleDrivePreviewFetcher(
    private val token: String,
    private val useMimeType: Boolean,
    private val repository: UploadRepository,
    private val fileId: String?,
    private val continuation: Any?,
) : suspend (FlowCollector<BaseModel>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseModel>) {
    // Built once so both endpoint variants send an identical Authorization value.
    val bearer = "Bearer $token"
    // Only the endpoint changes with useMimeType; fileId, header and result mapping are the same
    // for both.
    val response = if (!useMimeType)
        repository.externalRestService.getGoogleDrivePreview(fileId, bearer)
    else
        repository.externalRestService.getGoogleDrivePreviewMime(fileId, bearer)
    // Both branches must yield a response type that toResultSimple accepts.
    collector.emit(NetworkErrorMapper.toResultSimple(response))
    }
}
