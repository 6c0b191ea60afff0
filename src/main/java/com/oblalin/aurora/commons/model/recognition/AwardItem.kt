/*
 * Holds one award read from JSON keys that match the property names, and is Parcelable so it can
 * be passed between Android components.
 */
package com.oblalin.aurora.commons.model.recognition

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * postIds has no default, so Kotlin callers must always pass it; selected is the only mutable
 * property and can be changed in place.
 */
@Parcelize
data class AwardItem(
    @SerializedName("awardIcon") val awardIcon: String? = null,
    @SerializedName("awardName") val awardName: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("postIds") val postIds: List<String>?,
    var selected: Boolean? = null,
    @SerializedName("isDefaultIcon") val isDefaultIcon: Boolean? = true,
    @SerializedName("guidance") val guidance: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("type") val type: String? = null
): Parcelable {
}
