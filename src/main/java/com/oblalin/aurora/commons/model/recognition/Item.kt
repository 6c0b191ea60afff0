/*
 * Holds one recognition award as Gson reads it: its id, who gave it, who received it and a url.
 * Gson sets fields by reflection, so a missing key can still leave these non-null fields null.
 */
package com.oblalin.aurora.commons.model.recognition

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("recognitionAwardId")
    val recognitionAwardId: String,
    @SerializedName("recognitionAwardedBy")
    val recognitionAwardedBy: RecognitionAwardedBy,
    @SerializedName("recognitionAwardedTo")
    val recognitionAwardedTo: List<RecognitionAwardedTo>,
    @SerializedName("url")
    val url: String
)
