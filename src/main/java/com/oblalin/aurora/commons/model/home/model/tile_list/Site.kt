/*
 * Describes one site record parsed from JSON by Gson. Every property is nullable and defaults to
 * null, so a key missing from the payload leaves null.
 */
package com.oblalin.aurora.commons.model.home.model.tile_list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class Site(
    @SerializedName("access")
    val access: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("siteId")
    val siteId: String? = null,
    @SerializedName("isMember")
    val isMember: Boolean? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("isActive")
    val isActive: Boolean? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("imgContentDocumentId")
    val imgContentDocumentId: String? = null
)
