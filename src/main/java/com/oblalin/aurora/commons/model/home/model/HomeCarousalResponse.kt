/*
 * Carries a carousel's layout, site id and item list, parsed from JSON by Gson.
 */
package com.oblalin.aurora.commons.model.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The "siteId" key lands in siteIBd, and both the list and each of its elements may be null.
 */
@Keep
@Parcelize
data class HomeCarousalResponse(@SerializedName("layout") val layout: String? = null,
                                @SerializedName("siteId") val siteIBd: String? = null,
                                @SerializedName("listOfItems") val listOfItems: List<ListOfItemsItem?>? = null) : Parcelable
