/*
 * Restores the correct placeholder when a feed card image fails to load. In error(), kind picks
 * the drawable: 0 is album, 1 and 2 are page, and any other value is blog. In every case the image
 * view is hidden and the placeholder frame is shown. success() hides the frame only for kinds 1
 * and 2, so album and blog images keep the frame visible behind them.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed

import android.view.View
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.network.`PicassoUtility$PicassoLoadingCallBacks` as PicassoUtilityPicassoLoadingCallBacks

/** Image load callback that shows the placeholder matching the content type selected by `kind`. */
class PlaceholderLoadCallback(
    private val holder: TimelineGroupedViewHolder,
    private val kind: Int,
) : PicassoUtilityPicassoLoadingCallBacks {
    /**
     * This runs for any load failure, whatever the exception, and never reads the exception.
     */
    override fun error(exception: Exception) {
        when (kind) {
            0 -> {
                holder.imageTitle!!.visibility = View.GONE
                holder.framePlaceHolder!!.visibility = View.VISIBLE
                holder.imageViewPlaceHolder!!.setBackgroundResource(R.drawable.album_placeholder_content)
            }
            1 -> {
                holder.imageTitle!!.visibility = View.GONE
                holder.framePlaceHolder!!.visibility = View.VISIBLE
                holder.imageViewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)
            }
            2 -> {
                holder.imageTitle!!.visibility = View.GONE
                holder.framePlaceHolder!!.visibility = View.VISIBLE
                holder.imageViewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)
            }
            else -> {
                holder.imageTitle!!.visibility = View.GONE
                holder.framePlaceHolder!!.visibility = View.VISIBLE
                holder.imageViewPlaceHolder!!.setBackgroundResource(R.drawable.blog_placeholder_content)
            }
        }
    }

    /**
     * Kinds 0 and 3 fall through the when, so the frame that the adapter made visible stays that
     * way.
     */
    override fun success() {
        when (kind) {
            1 -> holder.framePlaceHolder!!.visibility = View.GONE
            2 -> holder.framePlaceHolder!!.visibility = View.GONE
        }
    }
}
