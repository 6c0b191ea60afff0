package com.oblalin.aurora.commons.model.pulse_survey

import com.google.gson.annotations.SerializedName

/** The surveys open to the user. */
data class Surveys(
    @SerializedName(value = "results")
    val surveys: ArrayList<Survey>? = null
)
