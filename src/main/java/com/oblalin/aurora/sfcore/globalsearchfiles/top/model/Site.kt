package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * [Site] class to deserialize site data from the server.
 */
@Parcelize
data class Site(
    @SerializedName("imgThumbnail")
    val imgThumbnail: String? = null,
    @SerializedName("img")
    val img: String? = null,
    @SerializedName("access")
    val access: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("siteId")
    val siteId: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("imgContentDocumentId")
    val imgContentDocumentId: String? = null,
    @SerializedName("siteTitleContentDocumentId")
    val siteTitleContentDocumentId: String? = null
) : Parcelable
