/*
 * Wraps one AwarenessOptionBinding root as a RecyclerView row and keeps the
 * AwarenessAnswerAdapter; OptionDeselectTask compares kinds with KIND_DEFAULT.
 */
package app.awareness2

import androidx.recyclerview.widget.RecyclerView

import app.album3.AwarenessAnswerAdapter
import app.databinding4.AwarenessOptionBinding

class ParticipationViewHolder(
    val listener: AwarenessAnswerAdapter,
    val binding: AwarenessOptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val KIND_DEFAULT = 0
    }

}
