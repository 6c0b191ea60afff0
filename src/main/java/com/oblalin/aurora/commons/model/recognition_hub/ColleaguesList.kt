/*
 * Wraps a JSON results array of PeopleItem entries, read by Gson and passable between Android
 * components as a Parcelable.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.people.PeopleItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ColleaguesList(
    @SerializedName("results")
    val results: ArrayList<PeopleItem>?
) : Parcelable
