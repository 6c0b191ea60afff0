package com.oblalin.aurora.commons.model.pulse_survey

/**
 * One answer row shown for a question: its position-based id, its text, whether it is picked and,
 * for multiple choice, the server option it stands for.
 */
class SurveyQuestionOptions(
    val id: Int,
    name: String,
    var isSelected: Boolean = false,
    option: Options? = null
) {
    val text: String = name
    var options: Options? = option

    /** Set once this row is picked, so the Next button can be enabled. */
    var isNextButtonNeedToEnable: Boolean = false
}
