/*
 * Models an awareness check that Gson reads from JSON and that Parcelize lets Android components
 * pass as a Parcelable. Timestamps stay as raw strings, and every field may be null.
 */
package com.oblalin.aurora.commons.model.awareness_check

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AwarenessCheckResponse(

    @field:SerializedName("createdAt")
    val createdAt: String? = null,

    @field:SerializedName("questions")
    val questions: List<AwarenessQuestionItem?>? = null,

    @field:SerializedName("editedAt")
    val editedAt: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("enabled")
    val enabled: Boolean? = null,

    @field:SerializedName("expiresAt")
    val expiresAt: String? = null
) : Parcelable {
    /**
     * The questions list prints through each item's own toString, and null entries print as null.
     */
    override fun toString(): String {
        return "AwarenessCheckResponse(" +
                "createdAt=$createdAt, " +
                "questions=$questions, " +
                "editedAt=$editedAt, " + "id=$id, " +
                "enabled=$enabled, " +
                "expiresAt=$expiresAt" +
                ")"
    }
}
