package questiondetail

import android.content.DialogInterface
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment

/**
 * Closes out a dialog by clearing a flag: kind 0 clears the activity's sort dialog flag, any
 * other kind clears the list fragment's dialogShowing flag.
 */
class QuestionDismissListener(
    private val owner: Any,
    private val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        when (kind) {
            // The owner must match the kind, or the cast throws ClassCastException.
            0 -> (owner as QuestionDetailActivity).getQuestionViewModel().sortDialogVisible.value = false
            else -> (owner as QuestionListFragment).viewModel.dialogShowing.value = false
        }
    }
}
