/*
 * Wraps a PeopleSearchItemBinding as a RecyclerView item, passing its root to the base class and
 * keeping a private GlobalSearchAdapter reference.
 */
package app.search.adapter

import androidx.recyclerview.widget.RecyclerView
import app.content.section.GlobalSearchAdapter
import app.databinding2.PeopleSearchItemBinding

internal class BindingViewHolder(
    private val adapter: GlobalSearchAdapter,
    val binding: PeopleSearchItemBinding
) : RecyclerView.ViewHolder(binding.root) {

}
