/*
 * Reacts to the outcome of a Picasso image load for an event row by switching the row between its
 * main image and a placeholder. The position value picks which drawable error shows and whether
 * success hides the placeholder frame.
 */
package app.feed3

import android.view.View
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.network.`PicassoUtility$PicassoLoadingCallBacks` as PicassoLoadingCallBacks

class PlaceholderImageCallback(val  holder: EventViewHolder, val position: Int) : PicassoLoadingCallBacks{
    override fun error(exception: Exception?) {
        // Every branch hides the main image and shows the frame and placeholder, and only the
        // drawable differs: 0 gives the album one, 1 and 2 the page one, and any other value the
        // blog one.
        when(position)
        {
            0 ->{
                holder.mainImage.visibility=View.GONE
                holder.imagePlaceholderFrame.visibility=View.VISIBLE
                holder.placeholderImage.visibility=View.VISIBLE
                holder.placeholderImage.setBackgroundResource(R.drawable.album_placeholder_content)
            }

            1 ->{
                holder.mainImage.visibility=View.GONE
                holder.imagePlaceholderFrame.visibility=View.VISIBLE
                holder.placeholderImage.visibility=View.VISIBLE
                holder.placeholderImage.setBackgroundResource(R.drawable.page_placeholder_content)
            }

            2 ->{
                holder.mainImage.visibility=View.GONE
                holder.imagePlaceholderFrame.visibility=View.VISIBLE
                holder.placeholderImage.visibility=View.VISIBLE
                holder.placeholderImage.setBackgroundResource(R.drawable.page_placeholder_content)

            }
            else->{
                holder.mainImage.visibility=View.GONE
                holder.imagePlaceholderFrame.visibility=View.VISIBLE
                holder.placeholderImage.visibility=View.VISIBLE
                holder.placeholderImage.setBackgroundResource(R.drawable.blog_placeholder_content)

            }
        }

    }
    override fun success() {
        // Only 1 and 2 hide the frame. For 0 or any other value, success leaves visibility as an
        // earlier bind set it.
        when(position)
        {
            1 ->{
                holder.imagePlaceholderFrame.visibility=View.GONE
            }
            2 ->{
                holder.imagePlaceholderFrame.visibility=View.GONE
            }
            else->{}
        }
    }

}
