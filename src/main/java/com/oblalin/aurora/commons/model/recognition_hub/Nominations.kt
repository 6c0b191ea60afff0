/*
 * Bundles nominees, a vote count and a page token into one Parcelable value.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.people.PeopleItem

import kotlinx.android.parcel.Parcelize

/**
 * nominees starts empty rather than null when omitted.
 */
@Parcelize
data class Nominations(
    val nominees: ArrayList<PeopleItem> = arrayListOf(),
    val totalVotes: Int? = null,
    @SerializedName("nextPageToken") val nextPageToken: String? = null
): Parcelable
