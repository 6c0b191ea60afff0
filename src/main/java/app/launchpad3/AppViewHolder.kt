package app.launchpad3

import androidx.recyclerview.widget.RecyclerView

import app.databinding2.ListItemBinding

/**
 * ViewHolder required by RecyclerView containing views and bindings.
 */
internal class AppViewHolder(internal val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)
