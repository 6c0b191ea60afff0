/*
 * Wraps a progress bar binding so a RecyclerView can show it as a row.
 */
package app.sitecontent

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressBarBinding2

class ContentItemViewHolder(val binding: ProgressBarBinding2) :
    RecyclerView.ViewHolder(binding.root)
