/*
 * Requests a Dropbox access token from the view model's repository, passes the flow through
 * onErrorEmit, and collects it with a StateCollector given 3 and the optional file id.
 */
package app.filesync

import app.data.StateCollector
import java.util.WeakHashMap

class DropboxTokenLoader(
    private val viewModel: ExternalFileViewModel,
    private val fileId: String?
) {
    suspend fun load() {

        viewModel.externalFileRepo.getDropboxDetail(
            WeakHashMap<String, String>().apply { put("action", "getDropboxAccessToken") }
        ).onErrorEmit(viewModel.externalFileRepo)
            .collect(
                StateCollector(3, viewModel, fileId)
            )


    }
}
