/*
 * Handles the end of an image load started by FeedTimelineAdapter for one card. The kind field
 * picks the placeholder drawable. On error it hides the image and shows the placeholder frame with
 * that drawable, which is the same state bind sets when a post has no image URL.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed

import android.view.View
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.utils.PicassoLoadingCallBacks

// kind selects the placeholder: 0 = album, 1 = page, anything else = blog
internal class PlaceholderImageCallback(holder: FeedItemViewHolder, kind: Int) : PicassoLoadingCallBacks {

    private val holder: FeedItemViewHolder = holder
    private val kind: Int = kind

    override fun error(e: Exception?) {
        when (kind) {
            0 -> {
                holder.imageTitle!!.visibility= View.GONE
                holder.placeholderFrame!!.visibility= View.VISIBLE
                holder.placeholderImage!!.setBackgroundResource(R.drawable.album_placeholder_content)
            }
            1 -> {
                holder.imageTitle!!.visibility= View.GONE
                holder.placeholderFrame!!.visibility= View.VISIBLE
                holder.placeholderImage!!.setBackgroundResource(R.drawable.page_placeholder_content)
            }
            else ->{
                holder.imageTitle!!.visibility= View.GONE
                holder.placeholderFrame!!.visibility= View.VISIBLE
                holder.placeholderImage!!.setBackgroundResource(R.drawable.blog_placeholder_content)
            }
        }
    }

    /**
     * Only kind 1 hides the placeholder frame after a successful load; for kinds 0 and 2 the frame
     * stays visible, as bind left it.
     */
    override fun success() {
        when (kind) {
            1 -> {
                holder.placeholderFrame!!.visibility= View.GONE
            }
        }
    }

}
