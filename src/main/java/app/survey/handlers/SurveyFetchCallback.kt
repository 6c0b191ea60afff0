/*
 * Handles the two outcomes of a survey fetch for PulseSurveyActivity, chosen by kind: 0 receives a
 * SurveyResponse, and any other value receives a Throwable. When the participation window is open,
 * work inside the activity's lifecycle scope fills the cached extras and title. It then shows the
 * question fragment when the activity was opened from the survey listing, and otherwise the home
 * fragment with estimated time and days-to-close filled in. A closed window and a failure both end
 * in showSurveyCompleteScreen with a SurveyStatusResponse.
 */
package app.survey.handlers

import android.os.Bundle
import com.oblalin.aurora.commons.model.pulse_survey.SurveyResponse
import com.oblalin.aurora.commons.model.pulse_survey.SurveyStatusResponse
import com.oblalin.aurora.survey.ui.PulseSurveyActivity
import com.oblalin.aurora.survey.ui.SurveyHomeFragment
import com.oblalin.aurora.survey.ui.SurveyQuestionFragment
import analytics2.AnalyticsEvent
import app.image2.ViewUtils
import org.json.JSONObject
import app.image3.DrawableUtils
import lists.ListUtils
import binding.BindingAdapters
import kotlinx.coroutines.launch
import strings.StringUtils

internal class SurveyFetchCallback(private val activity: PulseSurveyActivity, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val r = p1 as SurveyResponse

                // The comparison with true makes a null flag count as a closed window.
                if (r.isParticipationWindowOpen == true) {
                    BindingAdapters.lifecycleScope(activity).launch {
                        activity.extrasCache = retrofit2.a_2().t(activity, r)

                        activity.binding.surveyTitle.text = r.surveyName
                        activity.surveyInstanceId = r.surveyName ?: ""
                        val comeFrom = activity.comeFrom
                        // Coming from the listing skips the home screen: startSurvey is logged and
                        // the questions open directly. A blank or other origin shows the home
                        // fragment instead.
                        if (StringUtils.hasText(comeFrom) && comeFrom == "surveysListing") {
                            activity.viewModel.trackEvent(AnalyticsEvent.startSurvey)

                            val surveyQuestionFragment = SurveyQuestionFragment()
                            val args = Bundle()
                            // The response travels parcelled under the key "surveyResponse", the
                            // same key the home click listener uses when it forwards it.
                            args.putParcelable("surveyResponse", r)
                            surveyQuestionFragment.arguments = args

                            DrawableUtils.showFragment(
                                activity,
                                surveyQuestionFragment,
                                SurveyQuestionFragment::class.java.simpleName
                            )

                        } else {
                            // With no questions, estimatedTime keeps whatever value the response
                            // already had.
                            if (ListUtils.hasItems(r.surveyQuestions)) {
                                // A positive completionTime from the server takes precedence over
                                // the per-question estimate.
                                if (r.completionTime > 0) {
                                    r.estimatedTime = r.completionTime
                                } else {
                                    // 30 seconds per question, rounded down to minutes but at least one
                                    r.estimatedTime = when (r.surveyQuestions.isEmpty()) {
                                        true -> 0
                                        false -> {
                                            val timeInSeconds = r.surveyQuestions.size * 30
                                            // Example: 5 questions give 150 seconds, which is 2
                                            // minutes; 1 question gives 30 seconds, which is 0
                                            // minutes and becomes 1 below. 120 questions (3600
                                            // seconds) give 60 minutes.
                                            val timeInMinutes = timeInSeconds / 60
                                            when (timeInMinutes) {
                                                0 -> 1
                                                else -> timeInMinutes
                                            }
                                        }
                                    }
                                }
                            }
                            // The home screen gets the number of days from now until
                            // windowClosesAt.
                            r.surveyClosedInDays = ViewUtils.daysUntil(r.windowClosesAt)
                            val surveyHomeFragment = SurveyHomeFragment()
                            val args = Bundle()
                            args.putParcelable("surveyResponse", r)
                            surveyHomeFragment.arguments = args
                            DrawableUtils.showFragment(
                                activity,
                                surveyHomeFragment,
                                SurveyHomeFragment::class.java.simpleName
                            )
                        }
                    }
                } else {
                    // For a closed window, a status with code 200 and the survey's name and id
                    // goes to the complete screen instead of the survey.
                    val surveyStatusResponse =
                        SurveyStatusResponse("200".toInt(), surveyName = r.surveyName, surveyId = r.id)
                    activity.showSurveyCompleteScreen(surveyStatusResponse)
                }
            }
            else -> {
                // The error message is parsed as a JSON body. A null message or non-JSON text
                // makes the constructor throw; that exception is printed and the object stays
                // empty, so the null branch below is taken.
                var error = p1 as Throwable?
                var jObjError = JSONObject()
                try {
                    jObjError = JSONObject(error?.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val errorCode: Int?
                val errorMessage: String?
                if (jObjError.has("errorCode") && jObjError.has("msg")) {
                    errorCode = jObjError.getInt("errorCode")
                    errorMessage = jObjError.getString("msg")
                    error = null
                } else {
                    errorCode = null
                    errorMessage = null
                }
                val surveyStatusResponse =
                    SurveyStatusResponse(errorCode, errorMessage, error)
                activity.showSurveyCompleteScreen(surveyStatusResponse)
            }
        }
    }

}
