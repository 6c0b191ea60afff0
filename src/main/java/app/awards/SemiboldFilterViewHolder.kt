/*
 * Looks up the semibold filterButtonView once when the holder is built, so binds reuse it without
 * further lookups.
 */
package app.awards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold

class SemiboldFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

     val filterButton: CustomTextView_Semibold = view.findViewById(R.id.filterButtonView)

}
