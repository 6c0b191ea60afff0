/*
 * Reacts to the result of loading a row's title image into an EventViewHolder. On success, only
 * the page type hides the placeholder frame. On error, every type hides the title image and shows
 * the placeholder frame and image, picking the album, page or blog drawable by type.
 */
package app.feed.viewholder

import android.view.View
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.utils.PicassoLoadingCallBacks

// placeholderType: 0 = album, 1 = page, anything else = blog
class PlaceholderLoadCallback(private val holder: EventViewHolder, private val placeholderType: Int) :
	PicassoLoadingCallBacks {
	override fun success() {
		if (placeholderType == 1) {
			holder.imagePlaceholderFrame.visibility = View.GONE
		}
	}

	/**
	 * The exception is ignored, and any type other than 0 or 1, for example 2 or -1, gets the blog
	 * drawable.
	 */
	override fun error(exception: Exception?) {
		when (placeholderType) {
			0 -> {
				holder.titleImage.visibility = View.GONE
				holder.imagePlaceholderFrame.visibility = View.VISIBLE
				holder.placeholderImage.visibility = View.VISIBLE
				holder.placeholderImage.setBackgroundResource(
					R.drawable.album_placeholder_content
				)
			}
			1 -> {
				holder.titleImage.visibility = View.GONE
				holder.imagePlaceholderFrame.visibility = View.VISIBLE
				holder.placeholderImage.visibility = View.VISIBLE
				holder.placeholderImage.setBackgroundResource(
					R.drawable.page_placeholder_content
				)
			}
			else -> {
				holder.titleImage.visibility = View.GONE
				holder.imagePlaceholderFrame.visibility = View.VISIBLE
				holder.placeholderImage.visibility = View.VISIBLE
				holder.placeholderImage.setBackgroundResource(
					R.drawable.blog_placeholder_content
				)
			}
		}
	}
}
