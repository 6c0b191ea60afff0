/*
 * Holds one filter button view for a RecyclerView row, looked up by id once when the holder is
 * created.
 */
package app.filters.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold

/**
 * The type Filter button view holder.
 */

class FilterButtonViewHolder : RecyclerView.ViewHolder {
    @JvmField
    val filterButton: CustomTextView_Semibold

    constructor(itemView: View) : super(itemView) {
        filterButton = itemView.findViewById(R.id.filterButtonView)
    }
}
