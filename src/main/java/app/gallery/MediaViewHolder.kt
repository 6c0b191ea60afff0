/*
 * Holds a ProfileItemBinding and uses its root as the item view.
 */
package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProfileItemBinding

class MediaViewHolder(val binding: ProfileItemBinding) : RecyclerView.ViewHolder(binding.root)
