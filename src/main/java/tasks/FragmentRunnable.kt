package tasks

import com.oblalin.aurora.zeus.model.feed.UploadItem
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment

/**
 * Posted work for a screen, told apart by [kind]. Kind 8 (the zeus reply screen, one second
 * after an attachment's upload reached 100 percent): the upload item at [index] is marked as
 * uploaded and written back into the screen's list, and the preview tiles are redrawn.
 */
class FragmentRunnable(
    private val fragment: ReplyFragment,
    private val index: Int,
    private val item: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            8 -> {
                val uploadItem = item as UploadItem
                val items = fragment.uploadItems
                // The list may have shrunk (an attachment removed) during the delay; the result
                // is then dropped instead of throwing.
                if (index < items.size) {
                    uploadItem.setUploaded(true)
                    items[index] = uploadItem
                    fragment.uploadItemsAdapter.notifyDataSetChanged()
                }
            }
            else -> throw IllegalArgumentException("No fragment task of kind $kind")
        }
    }
}
