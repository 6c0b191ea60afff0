package app.ui.holders

import android.view.View
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Callback
import content.holder.ContentViewHolder

/**
 * Load callback of a content row's title image: the placeholder frame gives way once the image
 * arrives, and on a failure the image is hidden and the type's placeholder (kind 0 album, 1 page,
 * 2 blog) shows in its place.
 */
class ContentImageCallback(private val holder: ContentViewHolder, private val kind: Int) : Callback {

    override fun onSuccess() {
        holder.placeholderFrame?.visibility = View.GONE
    }

    override fun onError(e: Exception) {
        holder.imageView?.visibility = View.GONE
        holder.placeholderFrame?.visibility = View.VISIBLE
        holder.placeholderImageView?.setBackgroundResource(
            when (kind) {
                0 -> R.drawable.album_placeholder_content
                1 -> R.drawable.page_placeholder_content
                else -> R.drawable.blog_placeholder_content
            }
        )
    }
}
