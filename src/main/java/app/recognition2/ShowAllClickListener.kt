/*
 * Click listener for the show-all recognition screen: kind 0 closes the activity with finish, and
 * any other kind calls showAlerts(false) on it.
 */
package app.recognition2

import android.view.View
import com.oblalin.aurora.sfcore.recognition_hub.activity.RecognitionShowAllActivity

class ShowAllClickListener(
    val activity: RecognitionShowAllActivity,
    val kind: Int,
): View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.finish()
            }
            else -> {
                activity.showAlerts(false)
            }
        }
    }
}
