/*
 * Section header row holder; each bind gives the binding the TypedValue2 entry and the click
 * callback, so headers can react to taps.
 */
package app.search.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SectionHeaderBinding
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import search.model.TypedValue2

class SearchEntryViewHolder internal constructor(private val binding: SectionHeaderBinding, private val callback: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.e) {
    fun bind(item: TypedValue2) {
        binding.setEntry(item)
        binding.setListener(callback)
    }
}
