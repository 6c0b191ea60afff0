/*
 * Binds a link result row: bind puts the item and the click listener into the data binding and
 * marks the row as checked.
 */
package search.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ClickableItemBinding
import app.events3.TopData
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class LinkViewHolder(
    val binding: ClickableItemBinding,
    picasso: Picasso,
    val callback: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TopData) {
        binding.itemData = item
        binding.clickListener = callback
        // Set on every bind, so a recycled row is always checked.
        binding.checked = true
    }

}
