/*
 * Models a tile list response: a layout name, TileListItem entries, OptionsTiles settings, and
 * flags for management and processing state. All fields are nullable, so missing keys parse as
 * null.
 */
package com.oblalin.aurora.commons.model.home.model.tile_list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check listOfItems and each Boolean flag, since none of them has a non-null
 * default.
 */
@Keep
data class TileDataResponse(
    @SerializedName("layout")
    val layout: String? = null,
    @SerializedName("listOfItems")
    val listOfItems: List<TileListItem>? = null,
    @SerializedName("options")
    val options: OptionsTiles? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("siteId")
    val siteId: String? = null,
    @SerializedName("canManage")
    val canManage: Boolean? = null,
    @SerializedName("isDefaultConfigured")
    val isDefaultConfigured: Boolean? = null,
    @SerializedName("isProcessing")
    val isProcessing: Boolean? = null,
    @SerializedName("isManagerControlled")
    val isManagerControlled: Boolean? = null
)
