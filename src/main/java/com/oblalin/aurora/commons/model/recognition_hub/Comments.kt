/*
 * Carries only a comment count read from JSON, which can be changed in place because it is a var.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Comments(
    @SerializedName("count")
    var count: Int? = null
) : Parcelable
