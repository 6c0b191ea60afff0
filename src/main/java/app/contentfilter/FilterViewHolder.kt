/*
 * Holds the views of one filter row in a RecyclerView list, and routes a click on the row to a
 * ContentClickListener built with the adapter and this holder.
 */
package app.contentfilter

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.album.listener.ContentClickListener
import app.attending.PeopleTabAdapter
import app.core.state.AppPreferences
import com.simpplr.cb.arcfield.R

internal class FilterViewHolder(adapter : PeopleTabAdapter?,itemView : View): RecyclerView.ViewHolder(itemView) {
    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

   val departmentNameTextView: TextView
   val selectedCheckImageView : ImageView
    init {
        // The listener sits on the whole parentLayoutFilter, so a tap anywhere on the row counts.
        itemView.findViewById<LinearLayout>(R.id.parentLayoutFilter).setOnClickListener(
            ContentClickListener(28,adapter, this)
        )
        selectedCheckImageView = itemView.findViewById(R.id.selectedCheckImageView)
        // SRC_ATOP paints the brand colour over the icon's opaque pixels only, so the check keeps
        // its shape but takes the brand colour.
        selectedCheckImageView.setColorFilter(AppPreferences.getBrandColorInt(), PorterDuff.Mode.SRC_ATOP)
        departmentNameTextView = itemView.findViewById(R.id.departmentNameTextView)

    }
}
