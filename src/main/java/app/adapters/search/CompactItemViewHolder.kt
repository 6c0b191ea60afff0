/*
 * Wraps a generated progress bar binding as a list row and keeps it, so callers reach its views.
 */
package app.adapters.search

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProgressBarBinding

internal class CompactItemViewHolder(binding: ProgressBarBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val binding: ProgressBarBinding = binding

}
