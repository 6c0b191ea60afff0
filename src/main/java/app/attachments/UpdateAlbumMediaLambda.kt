/*
 * Applies the result for one uploaded album media to the owner's image list. The image at the
 * given position takes the returned id and title, and an AttachmentUploadTask is posted on the
 * main looper after 20 ms when hasPendingFlag is set, otherwise after 1000 ms. The list and the
 * media, stamped with its position, are then published.
 */
package app.attachments

import android.os.Handler
import android.os.Looper
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.AttachmentUploadTask
import kotlinx.coroutines.CoroutineScope

class UpdateAlbumMediaLambda(
    private val owner: AttachmentViewModel,
    private val position: Int,
    private val albumMedia: AttachedFile,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val imageItems = owner.imageItems
        if (imageItems != null) {
            val img = imageItems[position]
            if (img != null) {
                img.setContentDocumentId(albumMedia.getId())
                img.setTitle(albumMedia.getTitle())
                Handler(Looper.getMainLooper()).postDelayed(
                    AttachmentUploadTask(owner, position, img, 2),
                    if (owner.hasPendingFlag) 20L else 1000L,
                )
            }
            // Published even when the slot at position is null, so observers still receive the
            // list.
            owner.itemsUpdated.value = imageItems
            albumMedia.setAlbumMediaListPosition(position)
            owner.mediaUploadUpdate.value = albumMedia
        }
    }
}
