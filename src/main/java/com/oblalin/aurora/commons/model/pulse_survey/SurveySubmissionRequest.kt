package com.oblalin.aurora.commons.model.pulse_survey

import com.google.gson.annotations.SerializedName

/** The answers sent when a survey is submitted, one per answered question. */
data class SurveySubmissionRequest(
    @SerializedName(value = "submissions")
    val submissionList: ArrayList<Submission>
)
