/*
 * Holds a ContentItemBinding8 and uses its root as the item view.
 */
package adapter.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ContentItemBinding8

class BindingViewHolder(val binding: ContentItemBinding8) : RecyclerView.ViewHolder(binding.root)
