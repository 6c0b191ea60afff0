/*
 * Holds a sentiment rating result read from JSON by Gson, where each annotated field maps to the
 * JSON key of the same name and the unannotated trailing fields hold extra state set in code.
 */
package com.oblalin.aurora.commons.model.sentiment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SentimentCheck(
    @SerializedName("enabled")
    @Expose
    var enabled: Boolean? = null,
    @SerializedName("totalRatings")
    @Expose
    var totalRatings: Int? = null,
    @SerializedName("rating")
    @Expose
    var rating: Int? = null,
    @SerializedName("ratedAt")
    @Expose
    var ratedAt: String? = null,
    @SerializedName("ratings")
    @Expose
    var ratings: Ratings? = null,
    @SerializedName("ratingsPercentages")
    @Expose
    var ratingsPercentages: RatingsPercentages? = null,
    @SerializedName("weightedAverage")
    @Expose
    var weightedAverage: Double? = null,
    var ratedAtConverted: String? = null,
    var showFinalResults: Boolean? = true,
    var feedback: String? = null,
    var averageResponsePosition: Int? = 0,
    var error: String? = "success"
)
