/*
 * Acts on observed values for the feedback screen, and kind picks the path: kind 0 finishes or
 * switches the screen, and any other kind recolors the submit button.
 */
package app.network7

import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.firebase.crashlytics.internal.common.g_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.help.HelpFeedbackActivity

class FeedbackObserver(
    val activity: HelpFeedbackActivity,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            // A null or non-Boolean value fails this cast. -1 equals Activity.RESULT_OK.
            0 -> if (o as Boolean) {
                activity.setResult(-1)
                activity.finish()
            } else {
                activity.showOnlineMode()
            }

            else -> if (o as Boolean) {
                activity.findViewById<Button>(R.id.submit)
                    ?.setTextColor(activity.getColor(R.color.stickwhite))
            } else if (g_2.t) {
                activity.findViewById<Button>(R.id.submit)
                    ?.setTextColor(ContextCompat.getColor(activity, R.color.stickwhite_80))
            }
        }
    }
}
