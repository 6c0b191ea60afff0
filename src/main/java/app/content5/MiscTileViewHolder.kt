/*
 * Holds a LabelItemBinding row and its click listener, and defines no further state or behaviour.
 */
package app.content5

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.LabelItemBinding
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

class MiscTileViewHolder(val binding: LabelItemBinding, val callback: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.root) {
}
