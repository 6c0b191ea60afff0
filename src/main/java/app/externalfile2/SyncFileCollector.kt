/*
 * Downloads a file after fetching a OneDrive token: the fetcher runs as the body of a cold flow,
 * its exceptions go to FlowErrorHandler, and each emitted value goes to FileDownloadCollector,
 * with both given 4.
 */
package app.externalfile2

import cloud.zalneren.flows.FlowErrorHandler
import cloud.zalneren.flows.OneDriveTokenFetcher
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SyncFileCollector(private val viewModel: ExternalFileViewModel, private val fileData: ExternalFileData) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Because the flow is cold, each invoke runs a fresh token fetch; collect suspends until
        // it ends, and catch skips exceptions thrown inside the collector.
        flow(
            OneDriveTokenFetcher(
                viewModel.externalFileRepo, fileData
            )
        ).catch(FlowErrorHandler(viewModel.externalFileRepo, 4))
            .collect(FileDownloadCollector(viewModel, fileData, 4))

        return Unit
    }

}
