/*
 * Holds an ItemListBinding row and its click listener, and defines no further state or behaviour.
 */
package app.content5

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemListBinding
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

class PlainTileViewHolder(val callback: IRecyclerViewClickListener<*>, val binding: ItemListBinding) : RecyclerView.ViewHolder(binding.root) {
}
