/*
 * Wraps a ProgressBarBinding2 and uses its e view as the row's item view.
 */
package app.content.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressBarBinding2

class CardViewHolder(val binding: ProgressBarBinding2): RecyclerView.ViewHolder(binding.e) {
}
