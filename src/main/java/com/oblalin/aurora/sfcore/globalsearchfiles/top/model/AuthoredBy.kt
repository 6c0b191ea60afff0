/*
 * Gson maps the JSON keys name, id and url onto these nullable author fields.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent keys stay null.
 */
@Parcelize
data class AuthoredBy(
    @SerializedName(value = "name") val name: String? = null,
    @SerializedName( value = "id")val id : String?=null,
    @SerializedName(value = "url")val url : String?=null
) : Parcelable
