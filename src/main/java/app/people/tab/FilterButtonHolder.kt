/*
 * Caches the filter button text view, looked up once by id when the holder is created, for the
 * adapter's binding code.
 */
package app.people.tab

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold

class FilterButtonHolder(view: View) : RecyclerView.ViewHolder(view) {
    val filterButton: CustomTextView_Semibold = view.findViewById(R.id.filterButtonView)

}
