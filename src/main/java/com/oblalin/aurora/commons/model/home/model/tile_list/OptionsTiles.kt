package com.oblalin.aurora.commons.model.home.model.tile_list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.home.model.Oembed

/**
 * A home tile's options: its layout and, depending on the tile type, the site membership filter,
 * the media (image, video or embed), the about text or the celebration and new-hire windows.
 */
@Keep
data class OptionsTiles(
    @SerializedName("layout")
    val layout: String? = null,
    @SerializedName("membershipType")
    val membershipType: MembershipType? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("showInfo")
    val showInfo: Boolean? = null,
    @SerializedName("imageFile")
    val imageFile: ImageFile? = null,
    @SerializedName("videoFile")
    val videoFile: VideoFile? = null,
    @SerializedName("oembed")
    val oembed: Oembed? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("celebrationsDays")
    val celebrationsDays: Int? = null,
    @SerializedName("hireDaysThreshold")
    val hireDaysThreshold: Int? = null
)
