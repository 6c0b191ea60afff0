package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.EmptyBaseBinding

/** An empty spacer row in the dashboard list. */
class BlankViewHolder(val binding: EmptyBaseBinding) : RecyclerView.ViewHolder(binding.root)
