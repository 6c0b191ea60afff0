package app.task

import app.album.adapter2.AlbumImageAdapter
import com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity

/**
 * Posted after a thumbnail's selection changes: makes [position] the current card, redraws it and
 * scrolls the thumbnail strip so it is in view.
 */
class DelayedScrollTask(private val adapter: AlbumImageAdapter, private val position: Int) : Runnable {

    override fun run() {
        if (position < 0 || position >= adapter.items.size) return
        adapter.currentIndex = position
        adapter.notifyItemChanged(position, adapter.items[position])
        (adapter.callback as? AlbumAttachmentActivity)?.binding?.list?.smoothScrollToPosition(position)
    }
}
