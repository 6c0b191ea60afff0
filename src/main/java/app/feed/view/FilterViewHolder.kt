/*
 * Holds a clickable-item binding for one RecyclerView row, rooted at the binding's root view, with
 * an optional ContentAdapter kept as presenter.
 */
package app.feed.view

import androidx.recyclerview.widget.RecyclerView
import adapter2.ContentAdapter
import app.databinding3.ClickableItemBinding

class FilterViewHolder(
    val presenter: ContentAdapter?,
    val binding: ClickableItemBinding
) :
    RecyclerView.ViewHolder(binding.root)
