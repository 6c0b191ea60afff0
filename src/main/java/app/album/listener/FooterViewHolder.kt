package app.album.listener

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.FooterItemBaseBinding

/** A tappable footer link at the bottom of the navigation drawer. */
class FooterViewHolder(val binding: FooterItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
