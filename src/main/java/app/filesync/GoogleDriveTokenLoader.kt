/*
 * Requests a Google Drive access token through the repository and collects it with FileCollector
 * in type 2, so a returned result is routed by the view model together with this file.
 */
package app.filesync

import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.ExternalFileData
import java.util.WeakHashMap

class GoogleDriveTokenLoader(
    private val viewModel: ExternalFileViewModel,
    private val file: ExternalFileData
) {
    suspend fun load() {
        viewModel.externalFileRepo.getDriveToken(
            WeakHashMap<String, String>().apply {
                put("action", "getGoogleDriveAccessToken")
            }
        ).onErrorEmit(viewModel.externalFileRepo).collect(
            FileCollector(viewModel, file, 2)
        )
    }
}
