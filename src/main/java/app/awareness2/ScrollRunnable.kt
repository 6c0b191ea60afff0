/*
 * Runs one deferred step on the question controller: type 0 or 1 re-lays the options list's scroll
 * section for the item count of viewModel or eventModel, and any other type checks or submits the
 * answer.
 */
package app.awareness2

import androidx.recyclerview.widget.LinearLayoutManager

class ScrollRunnable(private val host: AwarenessQuestionController, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val lm = host.binding?.optionsList?.layoutManager as LinearLayoutManager
                // A missing binding or model counts as 0 items.
                val count = host.binding?.viewModel?.getItemCount() ?: 0
                host.adjustScrollSectionLayout(lm, count)
            }
            1 -> {
                val lm = host.binding?.optionsList?.layoutManager as LinearLayoutManager
                val count = host.binding?.eventModel?.getItemCount() ?: 0
                host.adjustScrollSectionLayout(lm, count)
            }
            else -> host.checkOrSubmitAnswer()
        }
    }
}
