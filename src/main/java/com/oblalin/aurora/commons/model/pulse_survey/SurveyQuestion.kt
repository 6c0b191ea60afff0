package com.oblalin.aurora.commons.model.pulse_survey

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One survey question (LIKERT, SENTIMENT, MULTIPLE_CHOICE or FREE_TEXT) and the answer given to
 * it so far; the answer fields are filled on the device.
 */
@Parcelize
data class SurveyQuestion(
    @SerializedName(value = "id")
    val id: String? = null,

    @SerializedName(value = "type")
    val type: String? = null,

    @SerializedName(value = "text")
    val text: String? = null,

    @SerializedName(value = "scale")
    val scale: String? = null,

    @SerializedName(value = "labels")
    val labels: ArrayList<String> = ArrayList(),

    @SerializedName(value = "options")
    val options: ArrayList<Options> = ArrayList(),

    @SerializedName(value = "shouldAllowMultiPick")
    val shouldAllowMultiPick: Boolean = false,

    var selectedOption: Int? = null,
    var multipleSelectedOptions: ArrayList<Options>? = null,
    var addedComment: String? = null,
    var selectedOptionsCounter: Int = 0
) : Parcelable
