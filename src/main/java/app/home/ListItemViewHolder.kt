/*
 * Wraps a ListItemBinding2 row as a view holder and exposes the binding and its click callback.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ListItemBinding2
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class ListItemViewHolder(
    val binding: ListItemBinding2,
    val callback: IRecyclerViewClickListener<*>,
) : RecyclerView.ViewHolder(binding.root)
