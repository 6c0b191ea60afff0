/*
 * Holds a progress bar binding for loader rows; its root is the row view.
 */
package app.contentlist

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressBarBinding2

class ProgressViewHolder(val binding: ProgressBarBinding2) : RecyclerView.ViewHolder(binding.root)
