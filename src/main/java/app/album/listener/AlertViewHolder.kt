package app.album.listener

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.UserRowBindingBase

/** A navigation drawer entry: its icon and name in a tappable row. */
class AlertViewHolder(val binding: UserRowBindingBase) : RecyclerView.ViewHolder(binding.root)
