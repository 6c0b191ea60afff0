/*
 * Turns one upload result into per-file state on MediaUploadViewModel. A file registered in
 * selectedItems is set to true on success, and an AlbumMediaListItem is added to pendingIds. On an
 * error or any other state it is left false. Status codes for success and error go to errorStatus.
 * After every result, allDoneStatus receives allUploadsComplete().
 */
package app.awareness

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.album.AlbumMediaListItem
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.media.MediaItem
import com.oblalin.aurora.sfcore.model.feed.AttachedFile

class MediaUploadStateUpdater(
    private val result: Resource<*>?,
    private val viewModel: MediaUploadViewModel,
    private val mediaFileItem: AttachedFile
) {
    fun update() {
        val viewModel = viewModel
        when (this.result) {
            is Resource.Success<*> -> {
                // Ids never entered in selectedItems are ignored in every branch.
                if (viewModel.selectedItems.containsKey(this.mediaFileItem.getUniqueId())) {
                    viewModel.errorStatus.postValue(Pair(2, this.mediaFileItem.getUniqueId()))
                    // The id is null when data or its result is null.
                    val data = this.result.data as BaseResponse<*>?
                    viewModel.pendingIds.add(
                        AlbumMediaListItem(
                            id = (data?.result as MediaItem?)?.id,
                            uniqueId = this.mediaFileItem.getUniqueId(),
                            isVideo = this.mediaFileItem.isVideo
                        )
                    )
                    viewModel.selectedItems[this.mediaFileItem.getUniqueId()] = true
                }
            }

            is Resource.Error<*> -> {
                if (viewModel.selectedItems.containsKey(this.mediaFileItem.getUniqueId())) {
                    viewModel.errorStatus.postValue(Pair(3, this.mediaFileItem.getUniqueId()))
                    viewModel.selectedItems[this.mediaFileItem.getUniqueId()] = false
                }
            }

            else -> {
                if (viewModel.selectedItems.containsKey(this.mediaFileItem.getUniqueId())) {
                    viewModel.selectedItems[this.mediaFileItem.getUniqueId()] = false
                }
            }
        }
        // Posted whichever branch ran, so the overall status is refreshed after each result.
        viewModel.allDoneStatus.postValue(viewModel.allUploadsComplete())
    }
}
