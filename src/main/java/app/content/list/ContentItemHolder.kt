package app.content.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ContentItemBinding

/**
 * Holder class holds content item data
 */
class ContentItemHolder(val binding: ContentItemBinding) : RecyclerView.ViewHolder(binding.root)
