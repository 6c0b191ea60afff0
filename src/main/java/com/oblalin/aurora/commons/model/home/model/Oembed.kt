package com.oblalin.aurora.commons.model.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** The oEmbed preview of an external video or link attached to a tile or carousel item. */
@Keep
@Parcelize
data class Oembed(@SerializedName("type") val type: String? = null,
                  @SerializedName("url") val url: String? = null,
                  @SerializedName("title") val title: String? = null,
                  @SerializedName("html") val html: String? = null,
                  @SerializedName("provider_name") val providerName: String? = null,
                  @SerializedName("thumbnail_url") val thumbnailUrl: String? = null) : Parcelable
