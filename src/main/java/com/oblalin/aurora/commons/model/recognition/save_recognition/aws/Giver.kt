/*
 * Describes who gives a recognition, with a nested department and location. It is Parcelable, so
 * it can travel in Android bundles.
 */
package com.oblalin.aurora.commons.model.recognition.save_recognition.aws

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson fills id from the JSON key id or userId and writes it back as id; profileImg is null when
 * the key is missing.
 */
@Parcelize
data class Giver(
    @SerializedName("department")
    val department: Department?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName(value = "id", alternate = ["userId"])
    val id: String?,
    @SerializedName("location")
    val location: Location?,
    @SerializedName("profileImg")
    val profileImg: String? = null
) : Parcelable
