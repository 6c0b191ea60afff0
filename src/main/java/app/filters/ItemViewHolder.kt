/*
 * Wraps a ProgressBarBinding so RecyclerView can recycle its inflated root view.
 */
package app.filters

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProgressBarBinding

internal class ItemViewHolder(val binding: ProgressBarBinding) : RecyclerView.ViewHolder(binding.root)
