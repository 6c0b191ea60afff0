/*
 * Request body carrying an award message and a repeatMessage flag, both nullable.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import com.google.gson.annotations.SerializedName

data class PersonalizeAwardRequest(
    @SerializedName("message") val message: String? = null,
    @SerializedName("repeatMessage") val repeatMessage: Boolean? = null
)
