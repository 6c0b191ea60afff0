/*
 * Counts ratings across five sentiment levels, from very negative to very positive, for Gson
 * mapping; each count is nullable, so a missing JSON key stays null, not zero.
 */
package com.oblalin.aurora.commons.model.sentiment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Ratings(
    @Expose
    @SerializedName("veryNegative")
    var veryNegative: Int? = null,
    @Expose
    @SerializedName("negative")
    var negative: Int? = null,
    @Expose
    @SerializedName("neutral")
    var neutral: Int? = null,
    @Expose
    @SerializedName("positive")
    var positive: Int? = null,
    @Expose
    @SerializedName("veryPositive")
    var veryPositive: Int? = null
)
