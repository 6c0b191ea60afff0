/*
 * Holds an ItemListBinding row with its click listener and a nullable ContentListAdapter slot that
 * stays null until assigned from outside.
 */
package app.content5

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemListBinding
import app.feed.ContentListAdapter
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

class GenericTileViewHolder(val binding: ItemListBinding, val callback: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.root) {
    var adapter: ContentListAdapter? = null
}
