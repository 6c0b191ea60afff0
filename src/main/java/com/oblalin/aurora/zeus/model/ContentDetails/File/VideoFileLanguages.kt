/*
 * Describes one entry of the VideoFileDetails result list: an id plus nullable language and locale
 * strings, made Parcelable for Android bundles.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.File

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoFileLanguages (
    @SerializedName("id") val id: Int,
    @SerializedName("videoLanguage") val videoLanguage: String?,
    @SerializedName("simpplrLocale") val simpplrLocale: String?
):Parcelable
