/*
 * Handles two clicks on the survey home screen, selected by mode. Mode 0 shows a dialog with the
 * anonymity help text. Any other mode opens the question fragment with the home fragment's survey
 * response and then logs the startSurvey event.
 */
package app.survey.handlers

import android.os.Bundle
import android.view.View
import analytics2.AnalyticsEvent
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.pulse_survey.SurveyResponse
import com.oblalin.aurora.survey.ui.PulseSurveyActivity
import com.oblalin.aurora.survey.ui.SurveyHomeFragment
import com.oblalin.aurora.survey.ui.SurveyQuestionFragment
import app.image3.DrawableUtils
import app.imageload.DialogHolder

/**
 * Click listener for [SurveyHomeFragment].
 */
class SurveyHomeClickListener(private val fragment: SurveyHomeFragment, private val mode: Int) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val context = fragment.activity

                // fragment.activity is null once the fragment is detached, and then the click does
                // nothing.
                if (context != null) {
                    dialogs.DateConverter.showMessageDialog(
                        context,
                        fragment.getString(R.string.survey_anonymous_help),
                        ""
                    )
                }
            }
        else -> {
            // The cast throws if the host activity is not a PulseSurveyActivity.
            val activity: PulseSurveyActivity = fragment.activity as PulseSurveyActivity
            val surveyQuestionFragment = SurveyQuestionFragment()

            // A null response is still put into the bundle, so the question fragment then receives
            // no survey.
            val surveyResponse: SurveyResponse? = fragment.surveyResponse
            val args = Bundle()
            args.putParcelable("surveyResponse", surveyResponse)
            surveyQuestionFragment.arguments = args

            DrawableUtils.showFragment(
                activity,
                surveyQuestionFragment,
                SurveyQuestionFragment::class.java.simpleName
            )

            activity.viewModel.trackEvent(AnalyticsEvent.startSurvey)
        }
    }
    }
}
