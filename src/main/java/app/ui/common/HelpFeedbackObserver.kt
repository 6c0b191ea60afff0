/*
 * Observes a Boolean and acts on the help-feedback activity according to index. With index 0, true
 * sets RESULT_OK and finishes the activity, while false calls showOnlineMode; with any other
 * index, true recolors the submit button's text and false does nothing.
 */
package app.ui.common

import android.app.Activity
import android.widget.Button
import androidx.lifecycle.Observer
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.help.HelpFeedbackActivity

class HelpFeedbackObserver(
    val activity: HelpFeedbackActivity, val index: Int
) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        when (index) {
            0 -> {
                if (it) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.showOnlineMode()
                }

            }

            else -> {
                if (it) {
                    (activity.findViewById<Button>(R.id.submit))
                        ?.setTextColor(activity.getColor(R.color.stickwhite))
                }
            }
        }
    }
}
