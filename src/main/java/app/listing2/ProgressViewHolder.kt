package app.listing2

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProgressBarBinding

/** View holder for progress bar item  */
class ProgressViewHolder(val binding: ProgressBarBinding) : RecyclerView.ViewHolder(binding.root)
