/*
 * Carries a toxicity verdict mapped from JSON by Gson, with optional reasons and version.
 */
package com.oblalin.aurora.commons.model.report

import com.google.gson.annotations.SerializedName

data class ToxicityResult(
    @SerializedName("isToxic")
    val isToxic: Boolean = false,
    @SerializedName("reasons")
    val reasons: List<String>?,
    @SerializedName("version")
    val version: String?
)
