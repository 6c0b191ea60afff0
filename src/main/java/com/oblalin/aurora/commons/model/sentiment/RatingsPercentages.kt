/*
 * Holds Double shares for the same five sentiment levels as Ratings; no code here derives them
 * from counts or checks that they sum to a whole.
 */
package com.oblalin.aurora.commons.model.sentiment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RatingsPercentages(
    @Expose
    @SerializedName("veryNegative")
    var veryNegative: Double? = null,
    @Expose
    @SerializedName("negative")
    var negative: Double? = null,
    @Expose
    @SerializedName("neutral")
    var neutral: Double? = null,
    @Expose
    @SerializedName("positive")
    var positive: Double? = null,
    @Expose
    @SerializedName("veryPositive")
    var veryPositive: Double? = null
)
