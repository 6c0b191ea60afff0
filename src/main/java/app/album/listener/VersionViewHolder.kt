package app.album.listener

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.LabelBinding

/** The navigation drawer's footer line with the app version. */
class VersionViewHolder(val binding: LabelBinding) : RecyclerView.ViewHolder(binding.root)
