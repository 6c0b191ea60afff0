/*
 * Holds the returned id and status, and @Parcelize generates its Parcelable code so it can travel
 * in a Bundle or Intent.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
    data class NominationAwardPostResponse(

        @field:SerializedName("id")
	val id: String? = null,

        @field:SerializedName("status")
	val status: String? = null
) : Parcelable
