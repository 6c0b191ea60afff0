/*
 * Wraps the JSON results array of TalteVan items in a Parcelable; the list is nullable.
 */
package com.oblalin.aurora.commons.model.recognition

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AwardList(
    @SerializedName("results") val results: ArrayList<TalteVan>?
): Parcelable
