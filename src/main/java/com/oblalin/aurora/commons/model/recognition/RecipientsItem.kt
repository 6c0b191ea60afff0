/*
 * Describes one award recipient by name, image and user id. Every field is optional, and the class
 * is Parcelable like the FeedAwardResponse that lists it.
 */
package com.oblalin.aurora.commons.model.recognition

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecipientsItem(
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("profileImg")
    val profileImg: String? = null,
    @SerializedName("userId")
    val userId: String? = null
) : Parcelable
