/*
 * Reacts to a Picasso image load for a row, with mode choosing both the holder type and the
 * placeholder. Modes 0 to 3 cast the holder to ContentViewHolder; every other mode casts it to
 * TopicViewHolder, so mode and holder must match. On error, every branch hides the cover icon and
 * shows the image frame and the alert icon with a placeholder background: album for 0 and 4, blog
 * for 3 and for any value outside 0 to 6, and page otherwise. On success, only mode 6 changes
 * anything.
 */
package app.content.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.network.`PicassoUtility$PicassoLoadingCallBacks` as PicassoLoadingCallBacks
import holders.TopicViewHolder

class ImageLoadCallback(private val viewHolder: RecyclerView.ViewHolder,private val mode:Int): PicassoLoadingCallBacks {
    /**
     * Mode 6 hides the image frame after a successful load. Every other mode leaves the row as it
     * is.
     */
    override fun success() {
        when (mode) {
            6 -> {
                (viewHolder as TopicViewHolder).binding.imageFrame.visibility=View.GONE
            }
        }
    }

    /**
     * The exception is not used. Only the mode decides how the row changes.
     */
    override fun error(exception: Exception) {
        when (mode) {
            0 -> {
                (viewHolder as ContentViewHolder).binding.coverIcon.visibility=View.GONE
                viewHolder.binding.imageFrame.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.setBackgroundResource(R.drawable.album_placeholder_content)
            }
            // Modes 1 and 2 produce the same result, the page placeholder on a ContentViewHolder.
            1 -> {
                (viewHolder as ContentViewHolder).binding.coverIcon.visibility=View.GONE
                viewHolder.binding.imageFrame.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.setBackgroundResource(R.drawable.page_placeholder_content)
            }
            2 -> {
                (viewHolder as ContentViewHolder).binding.coverIcon.visibility=View.GONE
                viewHolder.binding.imageFrame.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.setBackgroundResource(R.drawable.page_placeholder_content)
            }
            3 -> {
                (viewHolder as ContentViewHolder).binding.coverIcon.visibility=View.GONE
                viewHolder.binding.imageFrame.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.setBackgroundResource(R.drawable.blog_placeholder_content)
            }

            // Mode 4 is the first mode that casts to TopicViewHolder. From here on, the same view
            // changes apply to topic rows.
            4 -> {
                (viewHolder as TopicViewHolder).binding.coverIcon.visibility=View.GONE
                viewHolder.binding.imageFrame.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.setBackgroundResource(R.drawable.album_placeholder_content)
            }

            5 -> {
                (viewHolder as TopicViewHolder).binding.coverIcon.visibility=View.GONE
                viewHolder.binding.imageFrame.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.setBackgroundResource(R.drawable.page_placeholder_content)
            }

            6 -> {
                (viewHolder as TopicViewHolder).binding.coverIcon.visibility=View.GONE
                viewHolder.binding.imageFrame.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.setBackgroundResource(R.drawable.page_placeholder_content)
            }
            else -> {
                (viewHolder as TopicViewHolder).binding.coverIcon.visibility=View.GONE
                // Any mode outside 0 to 6, including a negative one, falls through here and gets
                // the blog placeholder.
                viewHolder.binding.imageFrame.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.visibility = View.VISIBLE
                viewHolder.binding.alertIcon.setBackgroundResource(R.drawable.blog_placeholder_content)
            }
        }
    }
}
