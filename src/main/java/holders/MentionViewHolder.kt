/*
 * Wraps a ProgressBarBinding, using its root view as the item view.
 */
package holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressBarBinding

class MentionViewHolder(val binding: ProgressBarBinding) : RecyclerView.ViewHolder(binding.root) {
}
