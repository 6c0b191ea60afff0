/*
 * Handles taps on the question detail screen; the kind fixed at construction picks the action: 0
 * goes back, 1 submits an answer, 2 handles media, and any other kind calls toggleLayout(false).
 * Submission reads the text, selected attachments and mentioned authors, then runs
 * SubmitAnswerLambda on the IO dispatcher in the question view model's scope.
 */
package questiondetail

import android.view.View
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import coroutine.CoroutineLauncher
import extensions.DrawableUtils
import kotlinx.coroutines.Dispatchers
import app.question3.SubmitAnswerLambda

/** View click handler for QuestionDetailActivity; [kind] selects the action. */
class QuestionViewClickListener(
    private val activity: QuestionDetailActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.onBackPressed()
            // Posts the typed answer with the mentioned users and attachments
            1 -> {
                val viewModel = activity.getQuestionViewModel()
                // These values are read on the calling thread before the launch, so the background
                // work gets a snapshot and does not read views.
                val answerText = activity.binding.postParentLayout.answerEditText.text.toString()
                val searchStack = activity.getAttachmentViewModel().selectedAttachments
                val authors = activity.getPostViewModel().authors
                // postValue hands the true value to the main thread asynchronously, so observers
                // may see it after the coroutine has started.
                viewModel.pendingFlag.postValue(true)
                CoroutineLauncher.launch(
                    DrawableUtils.viewModelScope(viewModel),
                    Dispatchers.IO,
                    null,
                    SubmitAnswerLambda(viewModel, answerText, authors, searchStack),
                    2
                )
            }
            2 -> {
                val mediaSize = activity.getAttachmentViewModel().selectedAttachments?.size
                // A null attachment list skips media handling, while an empty list still passes a
                // size of 0.
                if (mediaSize != null) {
                    activity.handleMediaSelection(
                        activity, mediaSize,
                        activity.binding.postParentLayout.attachmentImage,
                        activity.binding.bottomShadow
                    )
                }
            }
            else -> activity.toggleLayout(false)
        }
    }
}
