/*
 * Holds one site record read from JSON by Gson, with each property bound to the JSON key of the
 * same spelling through @SerializedName. As a data class it gets value equality and copy, and
 * every property is read-only.
 */
package com.oblalin.aurora.commons.model.home.model.on_boarding

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class
Site(
        @SerializedName("access") val access: String,
        @SerializedName("chatterGroupId") val chatterGroupId: String,
        @SerializedName("img") val img: String,
        @SerializedName("imgContentDocumentId") val imgContentDocumentId: String,
        @SerializedName("imgThumbnail") val imgThumbnail: String,
        @SerializedName("isActive") val isActive: Boolean,
        @SerializedName("isContentManager") val isContentManager: Boolean,
        @SerializedName("isListed") val isListed: Boolean,
        @SerializedName("isManager") val isManager: Boolean,
        @SerializedName("isMember") val isMember: Boolean,
        @SerializedName("isPrivate") val isPrivate: Boolean,
        @SerializedName("isPublic") val isPublic: Boolean,
        @SerializedName("name") val name: String,
        @SerializedName("siteId") val siteId: String,
        @SerializedName("title") val title: String,
        @SerializedName("url") val url: String
)
