/*
 * Holds a ProgressBarBinding and uses its root as the item view.
 */
package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressBarBinding

class AlbumViewHolder(val binding: ProgressBarBinding) : RecyclerView.ViewHolder(binding.root)
