package androidx.viewpager2.adapter

import androidx.viewpager2.widget.ViewPager2

/**
 * Page callback of the album attachment screens (kind 2 sfcore, 3 zeus): the page shown is
 * selected in the thumbnail strip.
 */
class c_2(private val activity: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            2 -> (activity as com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity).thumbnailAdapter.selectItemAt(position)
            else -> (activity as com.oblalin.aurora.zeus.album.view.AlbumAttachmentActivity).thumbnailAdapter.selectItemAt(position)
        }
    }
}
