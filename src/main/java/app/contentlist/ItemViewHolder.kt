/*
 * Row holder for a home links item; it keeps the binding, whose root is the row, and a click
 * listener.
 */
package app.contentlist

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.HomeLinksItemBinding
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class ItemViewHolder(val binding: HomeLinksItemBinding, val callback: IRecyclerViewClickListener<*>) :
    RecyclerView.ViewHolder(binding.root)
