/*
 * Holds a ProfileDrawerBaseBinding; its root becomes the RecyclerView row view.
 */
package app.album.listener

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.ProfileDrawerBaseBinding

class ListBindingViewHolder(val binding: ProfileDrawerBaseBinding) : RecyclerView.ViewHolder(binding.root)
