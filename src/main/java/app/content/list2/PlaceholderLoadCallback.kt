/*
 * Acts as a Picasso loading callback that replaces a row's image with a placeholder for its
 * content type when loading fails. Every branch hides titleImage, shows imagePlaceholderFrame and
 * placeholderImage, and sets the placeholder background. The branches differ only in which holder
 * class they cast to and which drawable they use.
 */
package app.content.list2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.content.list3.ContentViewHolder as EventItemViewHolder
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.network.`PicassoUtility$PicassoLoadingCallBacks` as PicassoLoadingCallBacks

// Shows the placeholder for the content type when the image fails to load;
// types 0-2 bind a ContentViewHolder, the others the event list (list3) content holder.
class PlaceholderLoadCallback(private val viewHolder: RecyclerView.ViewHolder, private val type: Int) : PicassoLoadingCallBacks {
    /**
     * A successful load needs no change, so nothing happens here.
     */
    override fun success() {
    }

    /**
     * The holder passed in must match type: a holder of the other class throws ClassCastException
     * at the cast.
     */
    override fun error(exception: Exception) {
        // Types 0, 1 and 2 use the album, page and blog placeholders on a ContentViewHolder; 3 and
        // 4 repeat album and page on the list3 holder.
        if (type == 0) {
            val vh = viewHolder as ContentViewHolder
            vh.binding.titleImage.visibility = View.GONE
            vh.binding.imagePlaceholderFrame.visibility = View.VISIBLE
            vh.binding.placeholderImage.visibility = View.VISIBLE
            vh.binding.placeholderImage.setBackgroundResource(R.drawable.album_placeholder_content)
        } else if (type == 1) {
            val vh = viewHolder as ContentViewHolder
            vh.binding.titleImage.visibility = View.GONE
            vh.binding.imagePlaceholderFrame.visibility = View.VISIBLE
            vh.binding.placeholderImage.visibility = View.VISIBLE
            vh.binding.placeholderImage.setBackgroundResource(R.drawable.page_placeholder_content)
        } else if (type == 2) {
            val vh = viewHolder as ContentViewHolder
            vh.binding.titleImage.visibility = View.GONE
            vh.binding.imagePlaceholderFrame.visibility = View.VISIBLE
            vh.binding.placeholderImage.visibility = View.VISIBLE
            vh.binding.placeholderImage.setBackgroundResource(R.drawable.blog_placeholder_content)
        } else if (type == 3) {
            val vh = viewHolder as EventItemViewHolder
            vh.binding.titleImage.visibility = View.GONE
            vh.binding.imagePlaceholderFrame.visibility = View.VISIBLE
            vh.binding.placeholderImage.visibility = View.VISIBLE
            vh.binding.placeholderImage.setBackgroundResource(R.drawable.album_placeholder_content)
        } else if (type == 4) {
            val vh = viewHolder as EventItemViewHolder
            vh.binding.titleImage.visibility = View.GONE
            vh.binding.imagePlaceholderFrame.visibility = View.VISIBLE
            vh.binding.placeholderImage.visibility = View.VISIBLE
            vh.binding.placeholderImage.setBackgroundResource(R.drawable.page_placeholder_content)
        } else {
            // Every other type value, including 5 or a negative number, gets the blog placeholder
            // on the list3 holder.
            val vh = viewHolder as EventItemViewHolder
            vh.binding.titleImage.visibility = View.GONE
            vh.binding.imagePlaceholderFrame.visibility = View.VISIBLE
            vh.binding.placeholderImage.visibility = View.VISIBLE
            vh.binding.placeholderImage.setBackgroundResource(R.drawable.blog_placeholder_content)
        }
    }
}
