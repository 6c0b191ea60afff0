package cloud.zalneren.flows

import app.attach.UploadRepository
import app.share.NetworkErrorMapper
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// ── BoxTokenFetcher ───────────────────────────────────────────────────────────
// getBoxToken — restService, response mapped to a Resource

/**
 * Requests a Box token for the given external file; the file type is sent lower-cased.
 */
fun boxTokenFetcher(
    repository: UploadRepository,
    data: ExternalFileData,
): Flow<Resource<*>> = flow {
    // The request runs only when the flow is collected, and again on each new collection; a null
    // type is passed through as null rather than lower-cased.
    val response = repository.restService.getBoxToken(
        data.fileId,
        data.type?.lowercase()
    )
    // Exactly one value is emitted per collection; exceptions thrown by the call are not caught
    // here.
    emit(NetworkErrorMapper.toResource(response))
}
