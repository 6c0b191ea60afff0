/*
 * Marks one attachment as uploaded and refreshes whatever holds it, with kind choosing the casts:
 * 0 expects a ReplyFragment, 1 a WritePostActivity, 2 the app.attachments AttachmentViewModel,
 * each with a FileUploadState, and any other kind the app.attach view model with an UploadItem.
 * Each branch sets the flag, writes the item back at index in the holder's list, then notifies the
 * adapter or republishes the list. A target or attachment of the wrong type throws
 * ClassCastException at the cast.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply

import app.attachments.AttachmentViewModel
import com.oblalin.aurora.sfcore.model.feed.FileUploadState
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity
import com.oblalin.aurora.zeus.model.feed.UploadItem

class AttachmentUploadTask(
    val target: Any, // Fragment, Activity, or ViewModel
    val index: Int,
    val attachment: Any, // FileUploadState, UploadItem, etc.
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as ReplyFragment
                val state = attachment as FileUploadState
                // Indices at or past the end are ignored, so index 3 with three items leaves both
                // the list and the adapter untouched.
                if (index < fragment.mediaItems.size) {
                    state.isUploaded = true
                    fragment.mediaItems[index] = state
                    fragment.attachmentCounter.notifyDataSetChanged()
                }
            }
            1 -> {
                val activity = target as WritePostActivity
                val state = attachment as FileUploadState
                if (index < activity.mediaItems.size) {
                    state.isUploaded = true
                    activity.mediaItems[index] = state
                    activity.attachmentAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                val vm = target as AttachmentViewModel
                val file = attachment as FileUploadState
                // A null list skips the update, the same as an out-of-range index.
                val list = vm.imageItems
                if (list != null && index < list.size) {
                    file.isUploaded = true
                    // Only this branch also sets isSecondApiProgress alongside isUploaded.
                    file.isSecondApiProgress = true
                    list[index] = file
                    vm.itemsUpdated.value = list
                }
            }
            else -> {
                val vm = target as app.attach.AttachmentViewModel
                val item = attachment as UploadItem
                val list = vm.imageFiles
                if (list != null && index < list.size) {
                    item.isUploaded = true
                    list[index] = item
                    // The same list instance, now holding the flagged item, is handed to the
                    // event's observers.
                    vm.mediaStateEvent.postValue(list)
                }
            }
        }
    }
}
