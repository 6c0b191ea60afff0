/*
 * Holds one department row of a FilterListAdapter list. It looks up the name text and check image
 * once and tints the check image with the brand color. Taps on the whole row go through a
 * ClickDispatcher built with 9, the adapter and this holder.
 */
package app.awards

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filters.adapters.FilterListAdapter
import app.net.AppPreferences
import app.people10.ClickDispatcher
import com.simpplr.cb.arcfield.R

internal class DepartmentFilterViewHolder(adapter: FilterListAdapter?, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val departmentName: TextView
    val selectedCheckImage: ImageView

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        val parentLayout = itemView.findViewById<LinearLayout>(R.id.parentLayoutFilter)
        parentLayout.setOnClickListener(
            ClickDispatcher(
                9,
                adapter,
                this
            )
        )
        departmentName = itemView.findViewById(R.id.departmentNameTextView)
        selectedCheckImage = itemView.findViewById(R.id.selectedCheckImageView)
        // SRC_ATOP keeps the icon's shape and paints its visible pixels in the brand color.
        selectedCheckImage.setColorFilter(AppPreferences.getBrandColor(), PorterDuff.Mode.SRC_ATOP)
    }
}
