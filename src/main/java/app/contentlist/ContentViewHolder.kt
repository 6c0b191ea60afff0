/*
 * Keeps a content card's binding; its root is the row view.
 */
package app.contentlist

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ContentItemBinding

class ContentViewHolder(val binding: ContentItemBinding) : RecyclerView.ViewHolder(binding.root)
