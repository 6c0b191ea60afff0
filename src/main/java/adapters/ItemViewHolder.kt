/*
 * Keeps an award item binding as a reusable recycler row.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AwardItemBinding2 as AwardItemBinding

class ItemViewHolder(val binding: AwardItemBinding) : RecyclerView.ViewHolder(binding.root)
