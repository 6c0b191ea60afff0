package app.album.listener

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.BaseEmptyViewBinding

/** A blank spacer row in the navigation drawer, sized by its item. */
class EmptyViewHolder(val binding: BaseEmptyViewBinding) : RecyclerView.ViewHolder(binding.root)
