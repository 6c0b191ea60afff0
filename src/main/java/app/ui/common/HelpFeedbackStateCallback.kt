/*
 * Callback that sends an untyped value to the help-feedback activity according to index. Index 0
 * treats the value as a StateHolder and posts it to the UI thread inside a runnable. Every other
 * index treats it as a FlagSet and routes it through handleFlags, which updates the snackbar and
 * alert data or loads survey alerts.
 */
package app.ui.common

import android.view.View
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.help.HelpFeedbackActivity
import app.core.ads.FlagSet
import app.core.ads.StateHolder
import survey.alert.SurveyAlertView
import app.sync2.SyncManager

class HelpFeedbackStateCallback(val activity: HelpFeedbackActivity, val index: Int):
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // The cast throws ClassCastException if the caller passes anything other than a
                // StateHolder for this index.
                val state = p1 as StateHolder
                activity.runOnUiThread(com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable(19, state, activity))
            }

            1 -> handleFlags(p1 as FlagSet)

            else -> handleFlags(p1 as FlagSet)
        }
    }

    fun handleFlags(it: FlagSet) {
        when (index) {
            1 -> {
                // Flags are tested in order, so only the first true one among isChecked, isEnabled
                // and isSelected takes effect.
                if (it.isChecked) {
                    activity.updateSnackbar()
                    SyncManager.getInstance().fetchAlertData()
                } else if (it.isEnabled) {
                    activity.findViewById<CustomTextView_Regular>(R.id.snackbarTextView).visibility =
                        View.GONE
                } else if (it.isSelected) {
                    activity.updateSnackbar()
                }
            }

            else -> {
                if (it.isChecked) {
                    SurveyAlertView(activity.binding.surveyAlertInHnF, activity).loadSurveyAlerts()
                }
            }
        }
    }
}
