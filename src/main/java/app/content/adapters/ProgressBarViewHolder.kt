/*
 * Keeps a generated progress-bar binding and uses its root as the row view.
 */
package app.content.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressBarBinding2

class ProgressBarViewHolder(val binding: ProgressBarBinding2) : RecyclerView.ViewHolder(binding.root)
