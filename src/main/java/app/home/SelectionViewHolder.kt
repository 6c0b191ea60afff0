/*
 * Wraps a SearchResultBinding row and click callback. selectionState is lateinit and must be
 * assigned before it is read.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SearchResultBinding
import app.feed.ContentListAdapter
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class SelectionViewHolder(
    val binding: SearchResultBinding,
    val callback: IRecyclerViewClickListener<*>
) : RecyclerView.ViewHolder(binding.getRoot()) {
    lateinit var selectionState: ContentListAdapter
}
