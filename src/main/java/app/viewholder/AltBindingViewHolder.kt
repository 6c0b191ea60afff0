/*
 * A RecyclerView holder that keeps a CategoryItemBinding for binding category rows.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.CategoryItemBinding

class AltBindingViewHolder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
