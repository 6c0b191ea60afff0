/*
 * Deletes one item, chosen in this order: an answer if isAnswer, else a question from the list if
 * fromList, else the detail page's question. A null callback or item makes that path do nothing.
 */
package app.util

import android.view.View
import app.bottomsheet.AlertsBottomSheet
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback

class DeleteQuestionClickListener(
    private val isAnswer: Boolean,
    private val detailPageAction: IQuestionDetailPageCallback?,
    private val id: String,
    private val notify: Boolean,
    private val fromList: Boolean,
    private val questionItem: QuestionItem?,
    private val questionCallback: IQuestionListCallback?,
    private val dialog: AlertsBottomSheet
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        if (isAnswer) {
            detailPageAction?.deleteAnswer(id, notify)
        } else if (fromList) {
            questionItem?.let {
                questionCallback?.deleteQuestion(it, 0)
            }
        } else {
            detailPageAction?.deleteQuestion(id)
        }
        // The sheet is closed in every case, even when a null callback meant nothing was deleted.
        dialog.dismiss()
    }

}
