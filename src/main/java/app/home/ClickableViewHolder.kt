/*
 * Wraps a SearchResultBinding row as a view holder and exposes the binding and click callback
 * publicly.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SearchResultBinding
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class ClickableViewHolder(
    val binding: SearchResultBinding,
    val callback: IRecyclerViewClickListener<*>
) : RecyclerView.ViewHolder(binding.root)
