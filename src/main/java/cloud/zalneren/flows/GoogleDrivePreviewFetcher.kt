package cloud.zalneren.flows

import app.attach.UploadRepository
import app.base2.BaseModel
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// ── GoogleDrivePreviewFetcher ─────────────────────────────────────────────────
// getGoogleDrivePreview / getGoogleDrivePreviewMime — externalRestService

/**
 * Requests a Google Drive preview, authorised with a bearer [token].
 *
 * useMimeType: selects the endpoint variant:
 *   false → getGoogleDrivePreview
 *   true  → getGoogleDrivePreviewMime
 */
fun googleDrivePreviewFetcher(
    repository: UploadRepository,
    token: String,
    useMimeType: Boolean,
    fileId: String,
): Flow<BaseModel> = flow {
    // Built once so both endpoint variants send an identical Authorization value.
    val bearer = "Bearer $token"
    // Only the endpoint changes with useMimeType; fileId, header and result mapping are the same
    // for both.
    val response = if (!useMimeType)
        repository.externalRestService.getGoogleDrivePreview(fileId, bearer)
    else
        repository.externalRestService.getGoogleDrivePreviewMime(fileId, bearer)
    // Both branches must yield a response type that toResultSimple accepts.
    emit(NetworkErrorMapper.toResultSimple(response))
}
