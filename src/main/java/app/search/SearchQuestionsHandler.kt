/*
 * Handles results for a global search question fragment. Mode 0 takes a new question list,
 * replaces the adapter's items, re-enables pull-to-refresh and stops its spinner, ignoring null.
 * Any other mode treats the value as a Throwable and shows it through ErrorReporter.
 */
package app.search

import app.util.ErrorReporter
import com.oblalin.aurora.sfcore.globalsearchfiles.question.GlobalSearchQuestionFragment

class SearchQuestionsHandler : (Any?) -> Unit {
    val mode: Int
    val questionFragment: GlobalSearchQuestionFragment

    constructor(questionFragment: GlobalSearchQuestionFragment, mode: Int) {
        this.mode = mode
        this.questionFragment = questionFragment
    }

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val newQuestionList = o as ArrayList<Any>?
                if (newQuestionList != null) {
                    questionFragment.adapter.setItems(newQuestionList)
                    questionFragment.binding.refreshLayout.setEnabled(true)
                    questionFragment.binding.refreshLayout.setRefreshing(false)
                }
            }
            else -> {
                val e = o as Throwable
                val context = questionFragment.getContext()
                // getContext is null once the fragment is detached, and the error is then dropped.
                if (context != null) {
                    ErrorReporter.getInstance().showError(context, e)
                }
            }
        }
    }
}
