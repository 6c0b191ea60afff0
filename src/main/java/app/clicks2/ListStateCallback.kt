package app.clicks2

import android.os.Handler
import android.os.Looper
import app.sitecontent.ActionRunnable
import app.util.ErrorReporter
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment

class ListStateCallback(
    val fragment: QuestionListFragment,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Kinds 2 and 3 scroll to the top only on true, kind 1 dismisses the popup only on false, and
     * kind 4 mirrors the value into the refresh spinner.
     */
    private fun handleResult(result: Boolean) {
        when (kind) {
            1 -> {
                if (!result) fragment.mSortPopup?.dismiss()
            }

            2 -> {
                if (result) {
                    fragment.binding!!.itemList.i0(0)
                }
            }

            3 -> {
                if (result) {
                    fragment.binding!!.itemList.i0(0)
                }
            }

            4 -> {
                fragment.binding!!.swipeRefresh.isRefreshing = result
            }

            7 -> {
                fragment.loadQuestions(true)
            }

            else -> {
                // The header action is posted after a one-second delay on the main thread, and
                // only when the view model reports a header.
                if (fragment.viewModel.hasHeader) {
                    Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(fragment, 2), 1000)
                }            }
        }
    }

    /**
     * The payload type depends on kind: a Throwable for 0, an Int or null for 5, a key/list Pair
     * for 6, and a Boolean otherwise; a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val error = p1 as Throwable
                fragment.context?.let { ErrorReporter.getInstance().handleError(it, error) }
            }

            1 -> handleResult(p1 as Boolean)
            2 -> handleResult(p1 as Boolean)
            3 -> handleResult(p1 as Boolean)
            4 -> handleResult(p1 as Boolean)
            5 -> {
                val index = p1 as Int?
                fragment.sharedViewModel.pageData.postValue(index)
            }

            6 -> {
                val (key, items) = p1 as Pair<*, *>
                // A null item list is replaced by an empty list, so the questions under that key
                // are cleared rather than left unchanged.
                fragment.viewModel.replaceQuestions(key as String, items as ArrayList<QuestionItem>? ?: arrayListOf())
            }

            7 -> handleResult(p1 as Boolean)
            else -> handleResult(p1 as Boolean)
        }
    }
}
