/*
 * Handles a dialog button press for several unrelated screens. The mode decides how the untyped
 * host and payload are cast and which action runs. Modes 0 and 1 delete a question through a view
 * model and update the local list state. Modes 2 and 3 skip an award or assign a delegate. Mode 4
 * and any other value read a password field from the host view and pass it to a PDF password
 * dialog's listener. A host or payload of the wrong type for the mode throws ClassCastException
 * when clicked.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import awards.RecognitionAwardAdapter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubNominationsFragment
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment
import com.oblalin.aurora.zeus.views.PDFPasswordDialog
import app.core.ads.NetworkState

class MultiModeClickListener(val mode: Int, val host: Any?, val payload: Any?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            FEED_DELETE -> {
                val fragment = host as FeedFragment
                val item = payload as QuestionItem
                // A question with no id is neither deleted nor removed, but the dialog is still
                // dismissed below.
                if (item.id != null) {
                    fragment.questionDeleteViewModel!!.deleteQuestion(item.id, dialog)
                    fragment.removeItemsForQuestion(item.id, null, true)
                }
                // The dialog is asserted non-null here, so a null dialog throws
                // NullPointerException.
                dialog!!.dismiss()
            }
            SUGGESTION_QUESTION_DELETE -> {
                val fragment = host as QuestionListFragment
                val item = payload as QuestionItem
                // When offline, nothing is deleted or changed; the dialog is closed and a network
                // error is shown instead.
                if (NetworkState.isOnline()) {
                    // A missing id is sent as an empty string; the call is still made.
                    fragment.feedViewModel.deleteQuestion(item.id ?: "", dialog)
                    val viewModel = fragment.viewModel
                    val questions = viewModel.questionItems
                    questions.remove(item)
                    val totalCount = viewModel.totalCount
                    // The total falls back to 0 when unset and is then decremented, so 5 becomes 4
                    // and an unset total becomes -1.
                    totalCount.value = ((totalCount.value as Int?) ?: 0) - 1
                    // The same list object, now changed, is assigned back; no copy is made.
                    viewModel.itemsLive.value = questions
                    // With a header item the list is empty when only the header is left.
                    if (viewModel.hasHeader) {
                        if (questions.size == 1) {
                            viewModel.emptyVisible.value = true
                        }
                    } else if (questions.size <= 0) {
                        viewModel.emptyVisible.value = true
                    }
                    // The shared question count is decremented from its current value, with the
                    // same 0 fallback as the total.
                    fragment.sharedViewModel.questionCount.postValue(
                        ((fragment.sharedViewModel.questionCount.value as Int?) ?: 0) - 1
                    )
                    // The removed id is sent with its duplicates, or with null when
                    // listOfDuplicates is not an ArrayList.
                    fragment.sharedViewModel.removedQuestions.postValue(
                        Pair(item.id, item.listOfDuplicates as? ArrayList<QuestionItem>)
                    )
                    dialog?.dismiss()
                } else {
                    dialog!!.dismiss()
                    fragment.showNetworkError()
                }
            }
            // Neither award mode dismisses the dialog in this listener.
            SUGGESTION_AWARD_SKIP -> {
                val adapter = host as RecognitionAwardAdapter
                val item = payload as DelegateItem
                // The item's current index is looked up in the adapter; if the item is no longer
                // in items, indexOf gives -1. A missing award type is sent as an empty string.
                adapter.listener.skipAward(item, adapter.items.indexOf(item), item.award?.type ?: "")
            }
            NOMINATIONS_AWARD_SKIP -> {
                val fragment = host as RecognitionHubNominationsFragment
                val item = payload as DelegateItem
                if (NetworkState.isOnline()) {
                    fragment.viewModel.assignDelegate(item)
                } else {
                    fragment.showNoInternetError()
                }
            }
            READ_OUT_LOUD_PASS_WEB_CONTENT -> {
                val password: EditText =
                    (host as View).findViewById<EditText>(R.id.etPdfPassword)
                // An empty password does nothing here; the listener is not called.
                if (password.text.length > 0) {
                    // Mode 4 uses the sfcore PDFPasswordDialog. The else branch below uses the
                    // zeus one imported at the top, and is otherwise identical.
                    val passwordDialog = payload as com.oblalin.aurora.sfcore.views.PDFPasswordDialog
                    // The field is looked up again to read its text; it is the same view that was
                    // checked above.
                    passwordDialog.listener.dialogPositiveButtonClicked(
                        host.findViewById<EditText>(
                            R.id.etPdfPassword
                        ).text.toString(), passwordDialog.dialog
                    )
                }
            }
            else -> {
                val password: EditText =
                    (host as View).findViewById<EditText>(R.id.etPdfPassword)
                if (password.text.length > 0) {
                    val passwordDialog = payload as PDFPasswordDialog
                    passwordDialog.listener.dialogPositiveButtonClicked(
                        host.findViewById<EditText>(
                            R.id.etPdfPassword
                        ).text.toString(), passwordDialog.dialog
                    )
                }
            }
        }
    }

    companion object {
        private const val FEED_DELETE = 0
        private const val SUGGESTION_QUESTION_DELETE = 1
        private const val SUGGESTION_AWARD_SKIP = 2
        private const val NOMINATIONS_AWARD_SKIP = 3
        private const val READ_OUT_LOUD_PASS_WEB_CONTENT = 4
    }
}
