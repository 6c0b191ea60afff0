/*
 * Holds one inflated ContentItemBinding so adapters reach item views directly.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ContentItemBinding5 as ContentItemBinding

class CategoryViewHolder(val binding: ContentItemBinding) : RecyclerView.ViewHolder(binding.root)
