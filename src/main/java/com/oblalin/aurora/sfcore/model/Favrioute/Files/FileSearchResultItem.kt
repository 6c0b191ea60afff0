/*
 * One Gson-mapped search hit, pairing an item with its type string; isLoaderUI has no Gson
 * annotations, unlike the two mapped fields.
 */
package com.oblalin.aurora.sfcore.model.Favrioute.Files

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.box.BoxItem

@Keep
data class FileSearchResultItem(
    @SerializedName("item")
    @Expose
    var item: BoxItem? = null,

    @SerializedName("itemType")
    @Expose
    var itemType: String? = null,

    var isLoaderUI: Boolean = false,
)
