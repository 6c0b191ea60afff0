package app.album.listener2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment

/**
 * The send button of the sentiment feedback sheet (kind 4): the keyboard opened for the feedback
 * text is hidden and the sheet is closed.
 */
class FeedbackSubmitListener(
    private val kind: Int,
    private val feedbackText: EditText,
    private val fragment: BaseContentFragment,
    private val activity: Activity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(feedbackText.windowToken, 0)
        fragment.sentimentFeedbackBottomSheet.dismiss()
    }
}
