/*
 * Holds a ProgressBarBinding2 for a RecyclerView row and passes the binding's root to the base
 * class as the item view.
 */
package app.mention.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressBarBinding2

class PrimaryViewHolder : RecyclerView.ViewHolder {

    val binding: ProgressBarBinding2

    constructor(binding: ProgressBarBinding2) : super(binding.getRoot()) {
        this.binding = binding
    }

}
