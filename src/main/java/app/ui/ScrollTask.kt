package app.ui

import androidx.recyclerview.widget.LinearLayoutManager

// Kinds 0 and 1 re-adjust the layout for the multi- and single-answer list, any other kind re-runs the answer check
class ScrollTask(val owner: AwarenessQuestionController, val kind: Int) : Runnable {
    /**
     * Runs on whatever thread posts it, and the binding is read only when it runs, so it reflects
     * the current question.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // The cast throws if the binding or the recycler is gone, because a null does not
                // cast to LinearLayoutManager.
                val layoutManager = owner.binding?.optionsRecycler?.layoutManager as LinearLayoutManager
                // Kind 0 counts items from the multi-answer adapter and kind 1 from the
                // single-answer adapter; a missing adapter counts as zero.
                owner.adjustLayoutForScroll(layoutManager, owner.binding?.listenerHolder?.itemCount ?: 0)
            }
            1 -> {
                val layoutManager = owner.binding?.optionsRecycler?.layoutManager as LinearLayoutManager
                owner.adjustLayoutForScroll(layoutManager, owner.binding?.viewModelHolder?.itemCount ?: 0)
            }
            else -> owner.checkAnswer()
        }
    }
}
