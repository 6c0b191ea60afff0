/*
 * Carries the result of an awareness participation call as parsed by Gson, and is parcelable for
 * passing between Android components.
 */
package com.oblalin.aurora.sfcore.contentdetail.models.awareness_check

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * All three fields stay null when the JSON leaves them out.
 */
@Parcelize
data class AwarenessParticipationResponse(
    @field:SerializedName("createdAt")
    val createdAt: String? = null,

    @field:SerializedName("participated")
    val participated: Boolean? = null,

    @field:SerializedName("success")
    val success: Boolean? = null
) : Parcelable
