/*
 * Callback for survey option taps: one method for single-answer picks, one for toggling an option
 * on or off.
 */
package com.oblalin.aurora.survey.util

import com.oblalin.aurora.commons.model.pulse_survey.SurveyQuestionOptions

interface ISelectAnswerListener {
    fun onSelectAnswer(surveyQuestionOptions: SurveyQuestionOptions, position: Int)
    fun onSelectMultipleAnswer(surveyQuestionOptions: SurveyQuestionOptions, position: Int, isOptionSelected: Boolean)
}
