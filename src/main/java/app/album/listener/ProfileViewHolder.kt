package app.album.listener

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.ProfileDrawerBaseBinding

/** The navigation drawer's profile header: the user's picture, name and the view-profile link. */
class ProfileViewHolder(val binding: ProfileDrawerBaseBinding) : RecyclerView.ViewHolder(binding.root)
