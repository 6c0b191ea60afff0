package app.click

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressBarBinding2

/**
 * Holder class holds progress bar
 */
class SearchPageHolder(val binding: ProgressBarBinding2) : RecyclerView.ViewHolder(binding.root)
