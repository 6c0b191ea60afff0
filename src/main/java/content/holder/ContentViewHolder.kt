/*
 * Holds the views of one content row for a RecyclerView adapter. Each view is looked up by id
 * once, when the holder is built, so binding code can set fields directly without searching the
 * row again.
 */
package content.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import com.simpplr.cb.arcfield.R

class ContentViewHolder(viewHolder: View) : o1_2(viewHolder) {
    init {
        // These views are looked up but not kept
        val contentDetailsLayout = viewHolder.findViewById<LinearLayout>(R.id.contentDetailsLayout)
        val titleImageFrame = viewHolder.findViewById<FrameLayout>(R.id.frameimageTitleMain)
        val titleView = viewHolder.findViewById<TextView>(R.id.textViewTitle)
    }

    /**
     * These property lookups run after the init block, in declaration order. An id missing from
     * the row layout leaves its field null, and this shows up only when the field is used.
     */
    val monthView = viewHolder.findViewById<TextView>(R.id.monthMonth)
    val dateDayView = viewHolder.findViewById<TextView>(R.id.monthDate)
    val imageView = viewHolder.findViewById<ImageView>(R.id.imageTitleMain)
    val placeholderImageView = viewHolder.findViewById<ImageView>(R.id.imageviewPlaceHolder)
    val placeholderFrame = viewHolder.findViewById<FrameLayout>(R.id.frameimagePlaceHolder)
    val contentTypeView = viewHolder.findViewById<TextView>(R.id.buttonContentType)
    val dateView = viewHolder.findViewById<TextView>(R.id.textViewDate)
    /**
     * This is the only var, so binding code may point it at a different TextView.
     */
    var contentTitleView = viewHolder.findViewById<TextView>(R.id.textViewContentTitle)
    val dateLayout = viewHolder.findViewById<LinearLayout>(R.id.dateLayout)
    val mainLayout = viewHolder.findViewById<RelativeLayout>(R.id.lmainLayout)
}
