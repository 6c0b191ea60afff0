/*
 * Carries the sentiment configuration as Gson maps it from JSON, each field tied to its same-named
 * key.
 */
package com.oblalin.aurora.commons.model.sentiment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a key missing from the JSON leaves that field
 * null.
 */
data class SentimentConfiguration(
    @SerializedName("enabled")
    @Expose
    var enabled: Boolean? = null,
    @SerializedName("customQuestion")
    @Expose
    var customQuestion: String? = null,
    @SerializedName("enabledAt")
    @Expose
    var enabledAt: String? = null,
    @SerializedName("disabledAt")
    @Expose
    var disabledAt: String? = null,
    @SerializedName("editedAt")
    @Expose
    var editedAt: String? = null,
    @SerializedName("votesSinceEnabled")
    @Expose
    var votesSinceEnabled: Int? = null
)
