/*
 * RecyclerView row holder that keeps the clickable-item binding, whose root is the row view,
 * together with its adapter.
 */
package app.state

import androidx.recyclerview.widget.RecyclerView
import app.content.section.GlobalSearchAdapter
import app.databinding2.ClickableItemBinding

class LinksViewHolder(
    val adapter: GlobalSearchAdapter?,
    val binding: ClickableItemBinding
) : RecyclerView.ViewHolder(binding.root)
