/*
 * Click listener whose fixed index picks the action: index 0 goes back through the activity's
 * onBackPressed, and any other index opens the recognition info popup.
 */
package app.recognition.ui

import android.view.View
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.GiveRecognitionActivity

class ActivityClickListener(
    private val activity: GiveRecognitionActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                // The info action, as the activity's own info icon does.
                com.oblalin.aurora.zeus.recognition.ui.give_recognition.PopUpDialogs.showRecognitionInfo(activity)
            }
        }
    }
}
