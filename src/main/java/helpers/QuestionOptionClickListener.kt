package helpers

import android.app.Dialog
import android.view.View
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback

/**
 * The delete action of a question's options sheet: closes the sheet and asks the screen that
 * opened it to delete the question — the detail page by the question's id, a question list by
 * its item. The favourite state the sheet was opened with does not change what delete does.
 */
class QuestionOptionClickListener(
    @Suppress("UNUSED_PARAMETER") isFavourite: Boolean,
    private val detailPageCallback: IQuestionDetailPageCallback?,
    private val questionId: String,
    @Suppress("UNUSED_PARAMETER") displayFavouriteIcon: Boolean,
    private val isFromDetailPage: Boolean,
    private val item: QuestionItem?,
    private val listCallback: IQuestionListCallback?,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        if (isFromDetailPage) {
            detailPageCallback?.deleteQuestion(questionId)
        } else if (item != null) {
            // The options sheet does not know the row, so no position is given.
            listCallback?.deleteQuestion(item, -1)
        }
    }
}
