package survey

import android.view.View
import androidx.lifecycle.LifecycleOwner
import survey.alert.SurveyAlertView

/** Shows the pending-survey banner inside [alertView] for as long as [owner] lives. */
class SurveyAlertHelper(private val alertView: View, private val owner: LifecycleOwner) {

    /** Starts watching the pending surveys; the banner appears once there is one. */
    fun show() = SurveyAlertView(alertView, owner).observeSurveyAlerts(false)

    fun setup() = show()
}
