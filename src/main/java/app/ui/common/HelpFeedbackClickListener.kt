/*
 * Click listener for the help-feedback screen: index 0 triggers back navigation, and any other
 * index submits feedback with false.
 */
package app.ui.common

import android.view.View
import com.oblalin.aurora.sfcore.help.HelpFeedbackActivity

class HelpFeedbackClickListener(val activity: HelpFeedbackActivity, val index: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> activity.onBackPressed()
            else -> activity.submitFeedback(false)

        }
    }
}
