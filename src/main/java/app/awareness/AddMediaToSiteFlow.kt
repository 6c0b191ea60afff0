/*
 * Sends one attached file to the site: its uniqueId goes into selectedItems as false, then the
 * flow from repository.addMedia is collected by a StateCollector.
 */
package app.awareness

import app.data.StateCollector
import com.oblalin.aurora.commons.model.album.AddMediaToSiteServerRequest
import com.oblalin.aurora.sfcore.model.feed.AttachedFile

class AddMediaToSiteFlow(
    private val viewModel: MediaUploadViewModel,
    private val mediaFileItem: AttachedFile,
    private val request: AddMediaToSiteServerRequest
) {
    suspend fun collect() {
        val viewModel = viewModel
        // MediaUploadStateUpdater only acts on ids that are already present in selectedItems.
        viewModel.selectedItems[mediaFileItem.uniqueId] =  false
        val isImage = mediaFileItem.isImage
        val repository = viewModel.repository

        repository.addMedia(request, isImage)
            .collect(StateCollector(2, viewModel, mediaFileItem))
    }

}
