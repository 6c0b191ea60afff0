/*
 * Holds a ProgressBarBinding and uses its root view as the row.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProgressBarBinding

class ProgressViewHolder(
    val binding: ProgressBarBinding
) : RecyclerView.ViewHolder(binding.root)
