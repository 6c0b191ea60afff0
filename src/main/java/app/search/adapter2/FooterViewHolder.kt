/*
 * Footer row holder that only keeps its icon binding for the adapter.
 */
package app.search.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IconBinding

class FooterViewHolder internal constructor(val binding: IconBinding) : RecyclerView.ViewHolder(binding.e)
