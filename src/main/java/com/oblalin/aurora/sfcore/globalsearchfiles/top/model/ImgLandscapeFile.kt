/*
 * Holds an id, a full-size image URL and a thumbnail URL, each nullable and named after its JSON
 * key.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ImgLandscapeFile(
    @SerializedName(value = "imgFullURL") val imgFullURL: String? = null,
    @SerializedName(value = "id")val id: String? = null,
    @SerializedName(value = "imgTHUMB720BY480URL")val imgTHUMB720BY480URL: String?=null
) : Parcelable
