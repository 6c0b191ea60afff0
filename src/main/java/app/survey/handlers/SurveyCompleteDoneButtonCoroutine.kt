/*
 * Applies the session brand colour to the done button on the survey-complete fragment's binding.
 */
package app.survey.handlers

import common.styleDoneButton
import com.oblalin.aurora.survey.ui.SurveyCompleteFragment
import app.core.session.SessionUtils

suspend fun surveyCompleteDoneButtonCoroutine(fragment: SurveyCompleteFragment) {
    (fragment.binding.btnDone)
        .styleDoneButton(SessionUtils.brandColor())
}
