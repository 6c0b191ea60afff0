/*
 * Holds a ProgressBarBinding, using its e view as the item root.
 */
package app.content.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProgressBarBinding

class BindingViewHolder(val binding: ProgressBarBinding) : RecyclerView.ViewHolder(binding.e)
