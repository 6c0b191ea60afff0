/*
 * Holds the person a recognition was given to. Gson reads it from JSON, and Android components
 * pass it between each other as a Parcelable.
 */
package com.oblalin.aurora.commons.model.recognition

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Each alternate key is accepted when reading JSON, but Gson writes the first name, so a
 * profileImg value is written back as img.
 */
@Parcelize
data class RecognitionAwardedTo(@SerializedName(value = "img", alternate = ["profileImg"]) val img: String?,
                                @SerializedName(value = "name", alternate = ["fullName"]) val name: String?,
                                @SerializedName(value = "peopleId", alternate = ["userId"]) val peopleId: String?,
                                @SerializedName("sfUserId") val sfUserId: String?,
                                @SerializedName("id") val id: String?)
    : Parcelable
