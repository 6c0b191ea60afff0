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
        // The next button is a text view here, so it is filled the way applyButtonTint fills a Button.
        fragment.binding.btnNext.backgroundTintList =
            android.content.res.ColorStateList.valueOf(DbAndConfigOperations.getBrandColor())
        DateConverter.applyBackButtonTint(
            fragment.binding.btnBack,
            DbAndConfigOperations.getBrandColor()
        )
    }
}
