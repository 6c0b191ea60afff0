/*
 * Holds a BaseEmptyViewBinding; its root becomes the RecyclerView row view.
 */
package app.album.listener

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.BaseEmptyViewBinding

class GridBindingViewHolder(val binding: BaseEmptyViewBinding) : RecyclerView.ViewHolder(binding.root)
