/*
 * Holds the progress bar binding that ContentAdapter uses for loader entries.
 */
package app.content.ui2

import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.databinding3.ProgressBarBinding

class ProgressViewHolder(val binding: ProgressBarBinding) : o1_2(binding.root)
