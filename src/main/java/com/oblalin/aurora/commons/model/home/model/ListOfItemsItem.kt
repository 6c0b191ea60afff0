package com.oblalin.aurora.commons.model.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Any key absent from the JSON stays null, order included, so callers must handle a null order
 * before sorting items by it.
 */
@Keep
@Parcelize
data class ListOfItemsItem(

    @SerializedName("itemType")
    val itemType: String? = null,

    @SerializedName("item")
    val item: Item? = null,

    @SerializedName("carouselItemId")
    val carouselItemId: String? = null,

    @SerializedName("order")
    val order: Int? = null,

    /** A placeholder row shown at the end of a list while the next page loads; not from JSON. */
    val isLoaderUi: Boolean = false

) : Parcelable
