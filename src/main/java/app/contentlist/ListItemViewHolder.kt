/*
 * Holds a home links binding and a click listener, the same fields and types as ItemViewHolder,
 * with nothing added.
 */
package app.contentlist

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.HomeLinksItemBinding
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class ListItemViewHolder(val binding: HomeLinksItemBinding, val callback: IRecyclerViewClickListener<*>) :
    RecyclerView.ViewHolder(binding.root)
