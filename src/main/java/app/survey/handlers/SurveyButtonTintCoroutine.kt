package app.survey.handlers

import com.oblalin.aurora.survey.ui.SurveyQuestionFragment
import config.DbAndConfigOperations
import utils.DateConverter

class SurveyButtonTintCoroutine(
    private val fragment: SurveyQuestionFragment,
) {

    /**
     * Both buttons read the brand colour at call time, so this must run after binding is created.
     */
    fun apply() {
        DateConverter.applyButtonTint(
            fragment.binding.btnNext,
            DbAndConfigOperations.getBrandColor()
        )
        DateConverter.applyBackButtonTint(
            fragment.binding.btnBack,
            DbAndConfigOperations.getBrandColor()
        )
    }
}
