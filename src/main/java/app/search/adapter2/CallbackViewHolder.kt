/*
 * Row holder that keeps a name-row binding together with the click callback the adapter passes in.
 */
package app.search.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.NameRowBinding
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class CallbackViewHolder internal constructor(val binding: NameRowBinding, val callback: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.e)
