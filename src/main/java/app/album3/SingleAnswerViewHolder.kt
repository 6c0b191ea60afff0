/*
 * Row holder that keeps an AwarenessOptionBinding and the AwarenessAnswerAdapter whose selection
 * state its binding reads.
 */
package app.album3

import androidx.recyclerview.widget.RecyclerView

import app.databinding2.AwarenessOptionBinding

class SingleAnswerViewHolder(
    val adapter: AwarenessAnswerAdapter,
    val binding: AwarenessOptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_MODE = 0
    }
}
