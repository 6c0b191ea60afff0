/*
 * Holds a links item binding and its click listener, with the same fields as CallbackViewHolder.
 */
package app.content.ui2

import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.databinding3.HomeLinksItemBinding
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

class ListItemViewHolder(val binding: HomeLinksItemBinding,
                         val callback: IRecyclerViewClickListener<*>,
) : o1_2(binding.root)
