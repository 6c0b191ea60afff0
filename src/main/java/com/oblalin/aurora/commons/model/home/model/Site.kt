/*
 * Holds one site record that Gson reads from the JSON keys named in @SerializedName, and that can
 * pass between Android components as a Parcelable. Every field is nullable and defaults to null,
 * so a key missing from the JSON leaves null.
 */
package com.oblalin.aurora.commons.model.home.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Site(
        @SerializedName("imgThumbnail") val imgThumbnail: String? = null,
        @SerializedName("isListed") val isListed: Boolean? = null,
        @SerializedName("img") val img: String? = null,
        @SerializedName("chatterGroupId") val chatterGroupId: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("siteId") val siteId: String? = null,
        @SerializedName("isPublic") val isPublic: Boolean? = null,
        @SerializedName("isPrivate") val isPrivate: Boolean? = null,
        @SerializedName("isActive") val isActive: Boolean? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("imgContentDocumentId") val imgContentDocumentId: String? = null
):Parcelable
