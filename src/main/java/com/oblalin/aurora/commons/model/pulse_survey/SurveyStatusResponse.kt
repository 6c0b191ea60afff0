package com.oblalin.aurora.commons.model.pulse_survey

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * How taking a survey ended, for the completion screen: code 200 (window closed), 201 (submitted)
 * or a server error code with its message, or the throwable of a failed request.
 */
@Parcelize
data class SurveyStatusResponse(
    val code: Int? = null,
    val msg: String? = null,
    val throwable: Throwable? = null,
    val surveyName: String? = null,
    val surveyId: String? = null
) : Parcelable
