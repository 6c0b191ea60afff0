/*
 * Holds a cheer state read from JSON by Gson, and a key missing from the response leaves its field
 * null.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Cheers(
    @SerializedName("cheered")
    var cheered: Boolean? = null,
    @SerializedName("userIds")
    val userIds: List<String>? = null,
    @SerializedName("count")
    var count: Int? = null
) : Parcelable
