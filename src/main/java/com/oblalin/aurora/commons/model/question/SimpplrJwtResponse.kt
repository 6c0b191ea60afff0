/*
 * Carries a token, its type and its lifetime in seconds, read from JSON through Gson key mappings.
 */
package com.oblalin.aurora.commons.model.question

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so any missing key leaves null.
 */
@Parcelize
data class SimpplrJwtResponse(
         @SerializedName("expires_in_seconds") val expiresInSeconds: Int? = null,
         @SerializedName("jwtToken") val jwtToken: String? = null,
         @SerializedName("token_type") val tokenType: String? = null
 ) : Parcelable
