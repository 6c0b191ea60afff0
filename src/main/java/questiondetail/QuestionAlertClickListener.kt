/*
 * On a confirmed dialog this either deletes a question or removes one answer from the question
 * detail list. For an answer, it edits the view model's questionList in place first. Each changed
 * row is posted to itemUpdates as an index-to-item pair, and each removed index to pollResult. It
 * then launches CollectAnswerAction on the IO dispatcher in the view model's scope.
 */
package questiondetail

import android.content.DialogInterface
import com.oblalin.aurora.commons.model.question.Answer
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import com.oblalin.aurora.commons.model.question.QuestionUiModel
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import coroutine.CoroutineLauncher
import extensions.DrawableUtils
import kotlinx.coroutines.Dispatchers
import app.image2.ViewUtils
import app.question3.AnswerDetailViewModel
import app.question3.CollectAnswerAction
import kotlinx.coroutines.CoroutineScope

/** Dialog button handler: kind 0 deletes the question, any other kind removes the answer with [targetId]. */
class QuestionAlertClickListener(
    private val activity: QuestionDetailActivity,
    private val targetId: String,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            // Question deletion starts only when ViewUtils reports a network; otherwise the dialog
            // is closed and the activity shows its network error.
            0 -> if (ViewUtils.isNetworkAvailable()) {
                // The dialog is handed to deleteQuestion and then dismissed here. The activity
                // gets onQuestionDeleted(false, null) at once, without waiting for the deletion's
                // result.
                activity.getQuestionViewModel().deleteQuestion(targetId, di)
                di?.dismiss()
                activity.onQuestionDeleted(false, null)
            } else {
                di!!.dismiss()
                activity.showNetworkError()
            }
            else -> {
                val viewModel = activity.getQuestionViewModel()
                val originalList = viewModel.questionList.value
                if (originalList != null) {
                    // The removed answer may be the approved one shown on the question itself
                    if (originalList[0] is QuestionDetailResponse) {
                        // Row 0 only counts as the question when it is a QuestionDetailResponse;
                        // any other row 0 skips the approved-answer check.
                        val approvedAnswer = viewModel.questionDetail?.answer
                        if (approvedAnswer?.id == targetId) {
                            // The approved answer is detached from questionDetail and its flag
                            // cleared. Row 0 is reassigned to the same detail object, and (0,
                            // detail) is posted so that row is redrawn.
                            viewModel.questionDetail?.answer = null
                            viewModel.questionDetail?.hasApprovedAnswer = false
                            originalList[0] = viewModel.questionDetail
                            viewModel.questionDetail?.let { viewModel.itemUpdates.value = 0 to it }
                        }
                    }
                    // The scan only runs with more than two rows, so a two-row list never loses a
                    // row here.
                    if (originalList.size > 2) {
                        for ((idx, item) in originalList.withIndex()) {
                            if (item is Answer && item.id == targetId) {
                                // The loop breaks right after removeAt, so it never goes on
                                // iterating over the list it just shortened.
                                originalList.removeAt(idx)
                                viewModel.pollResult.value = idx
                                break
                            }
                        }
                    }
                    // Only the question and one more row are left: show the empty-answers row
                    if (originalList.size == 2) {
                        // Reached after a removal or when the list already had two rows. For
                        // example, three rows with an answer at row 2 drop to two rows, and row 1
                        // is overwritten. A missing asker name becomes an empty string.
                        val isDuplicate = viewModel.questionDetail?.isDuplicate == true
                        val name = viewModel.questionDetail?.askedBy?.name ?: ""
                        val itemAddUser = QuestionUiModel(isDuplicate, false, name, 0)
                        originalList[1] = itemAddUser
                        viewModel.itemUpdates.value = 1 to itemAddUser
                    }
                }
                // The server-side removal is launched even when questionList is null and no local
                // row changed.
                CoroutineLauncher.launch(
                    DrawableUtils.viewModelScope(viewModel),
                    Dispatchers.IO,
                    null,
                    removeAnswer(viewModel, targetId),
                    2
                )
            }
        }
    }

    // The server-side deletion of the answer, as the coroutine body the launcher expects.
    private fun removeAnswer(viewModel: AnswerDetailViewModel, answerId: String): suspend CoroutineScope.() -> Unit =
        { CollectAnswerAction(viewModel, answerId).execute() }
}
