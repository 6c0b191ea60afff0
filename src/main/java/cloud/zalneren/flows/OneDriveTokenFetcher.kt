package cloud.zalneren.flows

import app.attach.UploadRepository
import app.share.NetworkErrorMapper
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import kotlinx.coroutines.flow.FlowCollector

// ── OneDriveTokenFetcher ──────────────────────────────────────────────────────
// getEFSOneDriveToken — restService, response mapped to a Resource

/**
 * Requests a OneDrive token for the given external file; the file type is sent lower-cased.
 */
class OneDriveTokenFetcher(
    private val repository: UploadRepository,
    private val data: ExternalFileData,
) : suspend (FlowCollector<Resource<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<*>>) {
    // Same shape as the Box fetcher: a null type stays null, any other type is lower-cased before
    // sending.
    val response = repository.restService.getEFSOneDriveToken(
        data.fileId,
        data.type?.lowercase()
    )
    // Mapped through the repository into a Resource, so callers get Resource rather than
    // ApiResult.
    collector.emit(NetworkErrorMapper.toResource(response))
    }
}
