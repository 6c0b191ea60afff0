/*
 * A RecyclerView holder that keeps a ProgressBarBinding for a loading row.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProgressBarBinding

class BindingViewHolder(val binding: ProgressBarBinding) : RecyclerView.ViewHolder(binding.root)
