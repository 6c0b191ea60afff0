/*
 * Holds a language entry, an id and a nullable name, made Parcelable for passing through Android
 * bundles.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.File

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Language(
    @SerializedName("id") val id: Int,
    @SerializedName("language") val language: String?
) : Parcelable
