/*
 * Holds a filter row used by AwardAdapter's filter mode, looking up its regular-weight
 * filterButton once at construction.
 */
package app.awards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular

class RegularFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

     val filterButton: CustomTextView_Regular = view.findViewById(R.id.filterButton)

}
