package cloud.zalneren.flows

import app.attach.UploadRepository
import app.base2.BaseModel
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// ── FileUrlFetcher ────────────────────────────────────────────────────────────
// getFileUrl — externalRestService

/**
 * Requests the URL of an external file, authorised with a bearer [token].
 */
fun fileUrlFetcher(
    repository: UploadRepository,
    fileId: String,
    token: String,
): Flow<BaseModel> = flow {
    // The token is prefixed with "Bearer " here, so callers pass the raw token; an empty token
    // still sends the prefix.
    val response = repository.externalRestService.getFileUrl(fileId, "Bearer $token")
    // One value per collection, mapped without the repository, unlike the Resource-based fetchers.
    emit(NetworkErrorMapper.toResultSimple(response))
}
