package app.survey.handlers

import common.styleStartButton
import com.oblalin.aurora.survey.ui.SurveyHomeFragment
import app.core.session.SessionUtils

/**
 * Applies the session brand colour to the start button on the survey home fragment's binding.
 */
suspend fun surveyHomeStartButtonCoroutine(fragment: SurveyHomeFragment) {
    (fragment.binding.btnStart)
        .styleStartButton(SessionUtils.brandColor())
}
