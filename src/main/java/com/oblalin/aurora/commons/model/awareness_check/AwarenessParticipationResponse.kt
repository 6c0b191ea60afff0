/*
 * Models a participation result that Gson reads and that Android components pass as a Parcelable.
 * All three fields are nullable.
 */
package com.oblalin.aurora.commons.model.awareness_check

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AwarenessParticipationResponse(
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("participated") val participated: Boolean? = null,
    @SerializedName("success") val success: Boolean? = null
) : Parcelable {
    /**
     * Prints null for any field missing from the response.
     */
    override fun toString(): String {
        return "AwarenessParticipationResponse(createdAt=$createdAt, participated=$participated, success=$success)"
    }
}
