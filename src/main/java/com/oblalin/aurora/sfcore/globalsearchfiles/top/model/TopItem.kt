package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * [TopItem] holds the data for an item from the server, with its type and relevancy score.
 */
@Parcelize
data class TopItem(
    @SerializedName("itemType")
    val itemType: String? = null,
    @SerializedName("item")
    val item: Item? = null,
    @SerializedName("relevancyScore")
    val relevancyScore: Double? = null
) : Parcelable {
    /**
     * Determines whether the item type is site or not.
     */
    fun isItemTypeIsSite(): Boolean {
        // Case-insensitive substring match, so any type containing "site" (e.g. "Site", "sites")
        // counts; null itemType yields null here.
        val itemTypeIsSite = this.itemType?.contains("site", true)
        // Comparing with true folds the null case into false.
        if (itemTypeIsSite == true) {
            return true
        }
        return false
    }
}
