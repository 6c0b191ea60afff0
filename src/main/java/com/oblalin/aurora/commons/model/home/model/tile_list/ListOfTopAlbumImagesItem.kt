/*
 * Holds one entry of a list of top album images, parsed by Gson.
 */
package com.oblalin.aurora.commons.model.home.model.tile_list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * img and thumbnailImg are both nullable, so callers need a fallback when either is absent.
 */
@Keep
data class ListOfTopAlbumImagesItem(
        @SerializedName("img")
        val img: String?=null,
        @SerializedName("albumMediaId")
        val albumMediaId: String?=null,
        @SerializedName("thumbnailImg")
        val thumbnailImg: String?=null
)
