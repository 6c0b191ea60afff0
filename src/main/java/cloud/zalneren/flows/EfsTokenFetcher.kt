package cloud.zalneren.flows

import app.attach.UploadRepository
import app.base2.BaseModel
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// ── EfsTokenFetcher ───────────────────────────────────────────────────────────
// getEFSToken — restService

/**
 * Requests an EFS token.
 */
fun efsTokenFetcher(
    repository: UploadRepository,
): Flow<BaseModel> = flow {
    // Takes no file arguments; each collection issues a fresh request.
    val response = repository.restService.getEFSToken()
    // Emits a single ApiResult; call failures propagate to the collector.
    emit(NetworkErrorMapper.toResultSimple(response))
}
