/*
 * Holds an ItemEventBinding's root for RecyclerView, with an optional SiteContentAdapter
 * reference.
 */
package app.filters

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemEventBinding

class ListViewHolder(

    val adapter: SiteContentAdapter?,
     val binding: ItemEventBinding
) : RecyclerView.ViewHolder(binding.root)
