/*
 * Exposes a ProgressBarBinding to the adapter, and the binding's root becomes this row's item
 * view.
 */
package app.ui.holders2

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProgressBarBinding

class SecondaryViewHolder(binding: ProgressBarBinding) : RecyclerView.ViewHolder(binding.root) {

    val binding: ProgressBarBinding

    init {
        this.binding = binding
    }
}
