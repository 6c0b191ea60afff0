/*
 * Gson-parsed list entry pairing a Data payload with its type string.
 */
package com.oblalin.aurora.commons.model.home.model.on_boarding

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Items(
    @SerializedName("data")
    val data: Data,
    @SerializedName("type")
    val type: String
)
