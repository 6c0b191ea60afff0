package surveyalert

import android.view.View
import androidx.lifecycle.LifecycleOwner
import survey.alert.SurveyAlertView

/** Presents the pending-survey banner of the file detail screen. */
class SurveyAlertPresenter(private val alertView: View, private val owner: LifecycleOwner) {

    fun show() = SurveyAlertView(alertView, owner).observeSurveyAlerts(false)
}
