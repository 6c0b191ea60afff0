package com.oblalin.aurora.commons.model.pulse_survey

import com.google.gson.annotations.SerializedName

/** The server's answer to a survey submission. */
data class SurveySubmissionResponse(
    @SerializedName(value = "success")
    val success: Boolean = false
)
