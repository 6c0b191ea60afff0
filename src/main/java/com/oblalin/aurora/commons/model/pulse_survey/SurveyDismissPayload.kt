/*
 * Wraps a list of survey instance id strings in one object.
 */
package com.oblalin.aurora.commons.model.pulse_survey

data class SurveyDismissPayload(
    val surveyInstanceIds: ArrayList<String>
)
