/*
 * Holds a start date and frequency as raw strings, Parcelable for passing between components.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Recurring(
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("frequency") val frequency: String? = null
): Parcelable
