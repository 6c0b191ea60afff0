/*
 * Marks a local attachment as failed after an upload attempt, then resets the owner's upload
 * state. Images are matched by unique id, ignoring case, in owner.imageItems, flagged as failed
 * and not uploading, and each match's index is published to imageIndexChanged on the main thread;
 * the id also goes to errorData. Other files are matched in pendingFiles, given an error flag, and
 * cancelEvent is set to false.
 */
package app.attachments

import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import files.FileItem2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarkUploadFailedLambda(
    private val owner: AttachmentViewModel,
    private val failedItem: AttachedFile?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null or non-local item skips both branches, but uploadState is still reset to 0 below.
        if (failedItem != null && failedItem.isLocal) {
            if (failedItem.isImage) {
                val itemId = failedItem.uniqueId
                owner.imageItems?.let { imageItems ->
                    for (i in imageItems.indices) {
                        // There is no break, so every matching index is flagged and published, not
                        // only the first.
                        if (itemId.equals(imageItems[i]?.uniqueId, ignoreCase = true)) {
                            imageItems[i]?.let { item -> item.isUploadingFailed = true }
                            imageItems[i]?.let { item -> item.isUploading = false }
                            // Publish the changed position on the main thread.
                            owner.viewModelScope.launch(Dispatchers.Main) {
                                owner.imageIndexChanged.value = i
                            }
                        }
                    }
                }
                // The album screen stops waiting for a media whose upload failed.
                owner.errorData.postValue(itemId)
            } else {
                val itemId = failedItem.uniqueId
                owner.pendingFiles?.let { files ->
                    for (i in files.indices) {
                        // Each pending entry is cast to FileItem2, so an entry of another type
                        // throws here.
                        val item = files[i] as FileItem2
                        if (itemId.equals(item.uniqueId, ignoreCase = true)) {
                            files[i] = item
                            item.error = true
                        }
                    }
                }
                owner.cancelEvent.value = false
            }
        }
        // Runs in every case, whatever the item was.
        owner.uploadState.value = 0
    }
}
