/*
 * Downloads a file after fetching a SharePoint token: the fetch object is the body of a cold flow,
 * exceptions it throws go to FlowErrorHandler, and each value it emits goes to
 * FileDownloadCollector. Handler and collector both receive 5, whereas the OneDrive and EFS
 * collectors pass 4 and 3.
 */
package app.externalfile2

import cloud.zalneren.flows.FlowErrorHandler
import cloud.zalneren.flows.SharePointTokenFetch
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SaveFileCollector(private val viewModel: ExternalFileViewModel,private val fileData: ExternalFileData) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // collect suspends until the fetch body finishes, so invoke returns only after every
        // emission is handled; catch sees upstream exceptions only, not ones the download
        // collector throws.
        flow(
            SharePointTokenFetch(
                viewModel.externalFileRepo,
                fileData
            )
        ).catch(FlowErrorHandler(viewModel.externalFileRepo, 5))
            .collect(FileDownloadCollector(viewModel, fileData, 5))

        return Unit
    }
}
