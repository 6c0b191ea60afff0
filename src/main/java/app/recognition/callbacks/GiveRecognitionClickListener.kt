/*
 * One click listener serves two buttons of GiveRecognitionActivity: action 0 navigates back and
 * any other value shows the private-site info.
 */
package app.recognition.callbacks

import android.view.View
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.GiveRecognitionActivity

class GiveRecognitionClickListener(
    private val activity: GiveRecognitionActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> activity.onBackPressed()
            else -> activity.showPrivateSiteInfo()
        }
    }
}
