/*
 * Site mention row holder keeping its binding, whose root becomes the item view, and its click
 * callback.
 */
package mentionlist

import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import app.databinding3.HomeLinksItemBinding

class SiteMentionViewHolder(
    val binding: HomeLinksItemBinding,
    val callback: IRecyclerViewClickListener<*>
) : RecyclerView.ViewHolder(binding.root)
