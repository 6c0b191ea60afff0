/*
 * Prepares one filter row: it finds the name text and check icon, tints the check with the brand
 * color, and makes both the name text and the whole row report taps through FilterClickListener.
 */
package app.people.tab

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.filters.adapters.FilterListAdapter
import app.net.AppPreferences

import com.simpplr.cb.arcfield.R

internal class FilterItemHolder(adapter: FilterListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val departmentName: TextView
    val selectedCheck: ImageView

    init {
        val parentLayoutFilter = itemView.findViewById<LinearLayout>(R.id.parentLayoutFilter)
        selectedCheck = itemView.findViewById(R.id.selectedCheckImageView)
        // SRC_ATOP paints the brand color over the icon's opaque pixels only, so the check keeps
        // its shape.
        selectedCheck.setColorFilter(AppPreferences.getBrandColor(), PorterDuff.Mode.SRC_ATOP)
        departmentName = itemView.findViewById(R.id.departmentNameTextView)
        departmentName.setOnClickListener(FilterClickListener(adapter, this, 0))
        parentLayoutFilter.setOnClickListener(FilterClickListener(adapter, this, 1))
    }

}
