/*
 * Holds the award details of a recognition as six nullable strings, each mapped by Gson to the
 * JSON key of the same name.
 */
package com.oblalin.aurora.commons.model.recognition.save_recognition.sales_force

import com.google.gson.annotations.SerializedName

data class RecognitionBody(
    @SerializedName("awardDescription") val awardDescription: String?,
    @SerializedName("awardIcon") val awardIcon: String?,
    @SerializedName("awardId") val awardId: String?,
    @SerializedName("awardName") val awardName: String?,
    @SerializedName("awardedBy") val awardedBy: String?,
    @SerializedName("awardedTo") val awardedTo: String?
)
