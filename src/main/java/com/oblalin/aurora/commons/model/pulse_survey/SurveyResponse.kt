package com.oblalin.aurora.commons.model.pulse_survey

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** One pulse survey as it is taken: its questions and its participation window. */
@Parcelize
data class SurveyResponse(
    @SerializedName(value = "id")
    val id: String? = null,

    @SerializedName(value = "name")
    val surveyName: String? = null,

    @SerializedName(value = "introMessage")
    val introMessage: String? = null,

    @SerializedName(value = "isParticipationWindowOpen")
    val isParticipationWindowOpen: Boolean? = null,

    @SerializedName(value = "windowClosesAt")
    val windowClosesAt: String? = null,

    @SerializedName(value = "completionTime")
    val completionTime: Int = 0,

    @SerializedName(value = "questions")
    val surveyQuestions: ArrayList<SurveyQuestion> = ArrayList(),

    /** Minutes the survey is expected to take, worked out on the device. */
    var estimatedTime: Int = 0,
    var surveyClosedInDays: Int = 0
) : Parcelable
