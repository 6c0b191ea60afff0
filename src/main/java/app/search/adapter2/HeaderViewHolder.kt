/*
 * Header row holder; bind hands each TypedValue2 to the binding as its entry.
 */
package app.search.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.LinearContainerBinding
import search.model.TypedValue2

class HeaderViewHolder internal constructor(private val binding: LinearContainerBinding) : RecyclerView.ViewHolder(
    binding.e
) {
    fun bind(item: TypedValue2) {
        binding.setEntry(item)
    }
}
