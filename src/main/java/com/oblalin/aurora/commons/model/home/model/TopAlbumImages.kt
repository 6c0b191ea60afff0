/*
 * Describes one album media entry that Gson reads through the listed JSON keys and that travels as
 * a Parcelable. isVideo defaults to false, and thumbnailImg alone is a var, so it can be replaced
 * after parsing.
 */
package com.oblalin.aurora.commons.model.home.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class TopAlbumImages(
    @Expose @SerializedName("thumbnailImg") var thumbnailImg: String? = null,
    @Expose @SerializedName("isVideo") val isVideo: Boolean = false,
    @Expose @SerializedName("img") val img: String? = null,
    @Expose @SerializedName("albumMediaId") val albumMediaId: String? = null
) : Parcelable
