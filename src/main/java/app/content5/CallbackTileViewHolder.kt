/*
 * Holds an ItemListBinding row with its click listener and a nullable ItemListAdapter slot that
 * stays null until assigned from outside.
 */
package app.content5

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemListBinding
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import ui.adapter.ItemListAdapter

class CallbackTileViewHolder(val callback: IRecyclerViewClickListener<*>, val binding: ItemListBinding) : RecyclerView.ViewHolder(binding.root) {
    var adapter: ItemListAdapter? = null
}
