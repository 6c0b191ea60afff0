/*
 * Holds the URLs of one image in its full size and two thumbnail sizes, read from JSON and
 * passable as a Parcelable.
 */
package com.oblalin.aurora.commons.model.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All four fields default to null, so a key missing from the JSON leaves that URL null.
 */
@Keep
@Parcelize
data class ImgFile(@SerializedName("imgFullURL") val imgFullURL: String? = null,
                   @SerializedName("imgTHUMB240BY180URL") val imgTHUMB240BY180URL: String? = null,
                   @SerializedName("imgTHUMB720BY480URL") val imgTHUMB720BY480URL: String? = null,
                   @SerializedName("id") val id: String? = null) : Parcelable
