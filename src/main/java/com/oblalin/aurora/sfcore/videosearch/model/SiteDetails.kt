/*
 * Site record (url, siteId, name, access) that Gson fills from matching JSON keys; it is
 * Parcelable, so it can be passed in Intents and Bundles.
 */
package com.oblalin.aurora.sfcore.videosearch.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SiteDetails(
    @SerializedName("url") val url: String,
    @SerializedName("siteId") val siteId: String,
    @SerializedName("name") val name: String,
    @SerializedName("access") val access: String
) : Parcelable
