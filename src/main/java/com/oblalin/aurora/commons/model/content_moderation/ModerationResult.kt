/*
 * Carries a moderation verdict read from JSON: a nullable toxicity flag and nullable category
 * names.
 */
package com.oblalin.aurora.commons.model.content_moderation

import com.google.gson.annotations.SerializedName

data class ModerationResult(
    @SerializedName("isToxic")
    val isToxic :Boolean? = null,
    @SerializedName("categories")
    val categories : List<String> ?= null
)
