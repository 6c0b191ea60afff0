/*
 * RecyclerView row holder for a home links item, keeping its binding, whose root is the row, and
 * the click callback.
 */
package viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.HomeLinksItemBinding
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class CallbackViewHolder(
    val binding: HomeLinksItemBinding,
    val callback: IRecyclerViewClickListener<*>
) : RecyclerView.ViewHolder(binding.root)
