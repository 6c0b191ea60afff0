/*
 * One selectable survey answer option, which Gson fills from the JSON keys id and text.
 */
package com.oblalin.aurora.commons.model.pulse_survey

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Options(
    @SerializedName(value = "id")
    val id: String? = null,

    @SerializedName(value = "text")
    val text: String? = null
): Parcelable
