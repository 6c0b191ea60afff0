/*
 * Requests a SharePoint token for one external file, maps the response with
 * NetworkErrorMapper.toResource and emits that Resource once; invoking the object runs fetch, so
 * it can serve as a flow body.
 */
package cloud.zalneren.flows

import app.attach.UploadRepository
import app.share.NetworkErrorMapper
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import kotlinx.coroutines.flow.FlowCollector

class SharePointTokenFetch(
    private val provider: UploadRepository,
    private val fileData: ExternalFileData,
) : suspend (FlowCollector<Resource<*>>) -> Unit {
    override suspend fun invoke(pendingCollector: FlowCollector<Resource<*>>) = fetch(pendingCollector)

    suspend fun fetch(pendingCollector: FlowCollector<Resource<*>>) {
        val response = provider
            .restService
            .getEFSSharePointToken(
                fileData.fileId,
                fileData.type?.lowercase()
            )
        val mapped = NetworkErrorMapper.toResource(response)

        pendingCollector.emit(mapped)
    }
}
