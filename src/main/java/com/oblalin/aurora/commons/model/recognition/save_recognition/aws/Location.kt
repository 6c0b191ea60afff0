/*
 * Holds a location id and name, mapped from JSON by Gson and passed in Android bundles as a
 * Parcelable.
 */
package com.oblalin.aurora.commons.model.recognition.save_recognition.aws

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Location(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
) : Parcelable
