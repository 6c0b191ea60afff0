/*
 * Wraps a ProgressBarBinding2 so that its root view serves as a list row.
 */
package app.questions.filter

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressBarBinding2

class SortItemHolder(val binding: ProgressBarBinding2) : RecyclerView.ViewHolder(binding.root)
