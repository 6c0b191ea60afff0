/*
 * Holds the progress-bar binding shown for null, loading list entries.
 */
package app.content.list3

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProgressBarBinding

class ProgressViewHolder(
    val binding: ProgressBarBinding
) : RecyclerView.ViewHolder(binding.root)
