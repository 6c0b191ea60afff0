/*
 * Describes one recipient of a recognition with department and location; unlike Giver, it is not
 * Parcelable and reads its id only from the key id.
 */
package com.oblalin.aurora.commons.model.recognition.save_recognition.aws

import com.google.gson.annotations.SerializedName

data class Recipient(
    @SerializedName("department")
    val department: Department?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("location")
    val location: Location?
)
