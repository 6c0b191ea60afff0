/*
 * Describes one site as read from JSON through Gson, each field bound to its key, and is
 * Parcelable through the code that @Parcelize generates.
 */
package com.oblalin.aurora.commons.model.question

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * All nine fields are nullable with null defaults, so a missing key yields null, and isActive can
 * be null rather than false.
 */
@Parcelize
data class Site(
        @SerializedName("titleContentVersion") val titleContentVersion: String? = null,
        @SerializedName("titleContentDocument") val titleContentDocument: String? = null,
        @SerializedName("landingPage") val landingPage: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("siteId") val siteId: String? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("isActive") val isActive: Boolean? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("siteType") val siteType: String? = null
) : Parcelable
