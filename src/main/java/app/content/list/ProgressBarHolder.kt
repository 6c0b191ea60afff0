package app.content.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressBarBinding2

/**
 * Holder class holds progress bar
 */
class ProgressBarHolder(val binding: ProgressBarBinding2) : RecyclerView.ViewHolder(binding.root)
