/*
 * Author details, read from and written to JSON by Gson and carried between Android components as
 * a Parcelable.
 */
package com.oblalin.aurora.commons.model.author

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null.
 */
@Parcelize
 data class AuthoredBy(
    @SerializedName("img") val img: String? = null,
    @SerializedName("peopleId") val peopleId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("sfUserId") val sfUserId: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("videoCallProvider") val videoCallProvider: String? = null
) : Parcelable
