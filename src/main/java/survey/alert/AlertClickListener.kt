/*
 * Routes a click on one of the survey alert bar's views to a SurveyAlertView action, chosen by the
 * action code fixed at construction; any unknown code falls back to onAlertClick.
 */
package survey.alert

import android.view.View

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlertClickListener(val view: SurveyAlertView, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            SurveyAlertView.ACTION_CLOSE -> {
                // Dismissal runs on the IO dispatcher and its flow is drained with an empty
                // collect, while the bar is hidden straight away without waiting for it.
                view.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    view.surveyRepository.dismissSurvey(view.surveyDismissPayload).collect { }
                }
                view.setAlertVisible(false)
            }
            SurveyAlertView.ACTION_OPEN_SURVEY -> view.onAlertClick()
            SurveyAlertView.ACTION_OPEN_LIST -> view.openSurveyList()
            else -> view.onAlertClick()
        }
    }
}
