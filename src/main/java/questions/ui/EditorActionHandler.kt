/*
 * Handles IME editor actions for two fragment kinds chosen by the type code. Type 0 moves focus in
 * a WriteQuestionFragment, and any other value finishes comment input in a SurveyQuestionFragment.
 * The fragment is cast to the class its type expects, so a mismatched pair throws
 * ClassCastException on the first action.
 */
package questions.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.sfcore.questions.createQuestion.writeQuestion.WriteQuestionFragment
import com.oblalin.aurora.survey.ui.SurveyQuestionFragment
import app.image2.ViewUtils

class EditorActionHandler(private val b: BaseCommonFragment, private val type: Int) :
    OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (type) {
            0 -> {
                // Search, Done or any key-down event counts as a trigger.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || event?.action == KeyEvent.ACTION_DOWN || event?.action == KeyEvent.KEYCODE_ENTER)) {
                    (b as WriteQuestionFragment).focusDescription()
                }
                // Returns false even after moving focus, so the action is not marked as handled
                // and the TextView's default handling still runs.
                false
            }
            else -> {
                b as SurveyQuestionFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The typed comment is saved only on the last question, under index plus one;
                    // with 5 questions, index 4 saves under 5.
                    if (b.currentQuestionIndex == b.surveyResponse.surveyQuestions.size - 1) {
                        b.saveTypedComment(b.currentQuestionIndex + 1)
                    }
                    ViewUtils.hideKeyboard(b.binding.mEdtAddComment)
                    // Returning true marks the Done action as handled.
                    true
                } else {
                    false
                }
            }
        }

    }

}
