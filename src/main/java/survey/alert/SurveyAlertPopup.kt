package survey.alert

import android.view.View
import androidx.lifecycle.LifecycleOwner

/** The pending-survey banner at the bottom of a detail screen. */
class SurveyAlertPopup(private val alertView: View, private val owner: LifecycleOwner) {

    fun show() = SurveyAlertView(alertView, owner).loadSurveyAlerts()
}
