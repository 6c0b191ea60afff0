/*
 * Holds the semibold filter button found by filterButtonView in an inflated row, so binding code
 * needs no repeated lookup.
 */
package app.feed.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold

class SemiboldFilterButtonHolder(view: View) : RecyclerView.ViewHolder(view) {
    val filterButton: CustomTextView_Semibold = view.findViewById<View>(R.id.filterButtonView) as CustomTextView_Semibold
}
