/*
 * Binds one row of a department filter list: the constructor looks up the row's views once, tints
 * the check image with the brand color, and sends taps on the parent layout to a
 * ClickActionListener built from 1, the given FilterListAdapter and this holder.
 */
package app.feed.adapter2

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks2.ClickActionListener
import app.core.state.AppPreferences
import app.filters.adapters.FilterListAdapter
import com.simpplr.cb.arcfield.R

internal class DepartmentFilterHolder(adapter: FilterListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val departmentName: TextView
    val selectedCheckImage: ImageView

    companion object {
        @JvmField
        val DEFAULT_VIEW_TYPE = 0
    }

    init {
        (itemView.findViewById<View>(R.id.parentLayoutFilter) as LinearLayout).setOnClickListener(ClickActionListener(1, adapter, this))
        selectedCheckImage = itemView.findViewById(R.id.selectedCheckImageView)
        selectedCheckImage.setColorFilter(AppPreferences.getBrandColorInt(), PorterDuff.Mode.SRC_ATOP)
        departmentName = itemView.findViewById<View>(R.id.departmentNameTextView) as TextView
    }
}
