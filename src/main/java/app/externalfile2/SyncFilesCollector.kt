/*
 * Downloads a file after fetching an EFS token: the fetcher is the body of a cold flow, its
 * exceptions go to FlowErrorHandler, and emissions go to FileDownloadCollector, both given 3.
 */
package app.externalfile2

import cloud.zalneren.flows.EfsTokenFetcher
import cloud.zalneren.flows.FlowErrorHandler
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SyncFilesCollector(private val viewModel: ExternalFileViewModel,private val fileData: ExternalFileData ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Unlike the SharePoint and OneDrive fetchers, EfsTokenFetcher gets only the repository,
        // so fileData reaches just the download collector; invoke returns once collection ends.
        flow(
            EfsTokenFetcher(
                viewModel.externalFileRepo
            )
        ).catch(FlowErrorHandler(viewModel.externalFileRepo, 3))
            .collect(FileDownloadCollector(viewModel, fileData, 3))

        return Unit
    }

}
