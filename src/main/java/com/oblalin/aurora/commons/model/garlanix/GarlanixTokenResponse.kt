/*
 * Wraps the JSON body key as a nullable Body; it can be Parcelable because Body is.
 */
package com.oblalin.aurora.commons.model.garlanix

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GarlanixTokenResponse(
    @SerializedName("body")
    val body: Body?=null
) : Parcelable
