/*
 * Holds the binding and the click listener for an event row; SearchAdapter sets the binding's view
 * model and listener directly.
 */
package search.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.EventItemBaseBinding
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class EventViewHolder(
        val binding: EventItemBaseBinding,
        val callback: IRecyclerViewClickListener<*>, context: Context
) : RecyclerView.ViewHolder(binding.root) {

}
