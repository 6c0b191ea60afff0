/*
 * Carries a parsed nomination detail result, Parcelable so it can pass between Android components.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.people.PeopleItem

import kotlinx.android.parcel.Parcelize

/**
 * The nominees property maps to the JSON key nomineeData; missing keys stay null.
 */
@Parcelize
data class NominationDetailResponse(
    @SerializedName("total") val total : Int? = null,
    @SerializedName("isAnonymized") val isAnonymized : Boolean? = null,
    @SerializedName("nomineeData") val nominees : ArrayList<PeopleItem>? = null
): Parcelable
