/*
 * Holds the filter button text view of an inflated row, so binding code can style and fill it
 * without repeating the lookup.
 */
package app.feed.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular

class FilterButtonHolder(view: View) : RecyclerView.ViewHolder(view) {
    val filterButton: CustomTextView_Regular = view.findViewById<View>(R.id.filterButton) as CustomTextView_Regular
}
