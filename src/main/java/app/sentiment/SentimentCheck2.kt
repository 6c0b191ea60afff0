/*
 * Models one sentiment-check result for Gson: the annotated fields map to JSON keys, nesting the
 * count and percentage models under ratings and ratingsPercentages. The last five fields have no
 * annotations, so a Gson built to require @Expose neither reads nor writes them.
 */
package app.sentiment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson uses it,
 * which starts showFinalResults as true, averageResponsePosition as 0 and error as "success"
 * before JSON values are applied.
 */
data class SentimentCheck2(

    @Expose
    @SerializedName("enabled")
    var enabled: Boolean? = null,

    @Expose
    @SerializedName("totalRatings")
    var totalRatings: Int? = null,

    @Expose
    @SerializedName("rating")
    var rating: Int? = null,

    @Expose
    @SerializedName("ratedAt")
    var ratedAt: String? = null,

    @Expose
    @SerializedName("ratings")
    var ratings: Ratings2? = null,

    @Expose
    @SerializedName("ratingsPercentages")
    var ratingsPercentages: RatingsPercentages? = null,

    @Expose
    @SerializedName("weightedAverage")
    var weightedAverage: Double? = null,

    var ratedAtConverted: String? = null,

    var showFinalResults: Boolean? = true,

    var feedback: String? = null,

    var averageResponsePosition: Int? = 0,

    var error: String? = "success",
) {
    /**
     * The label reads SentimentCheck, without the 2, and nested models print through their own
     * toString.
     */
    override fun toString(): String {
        return "SentimentCheck(" + "enabled=" + enabled + ", " +
                "totalRatings=" + totalRatings + ", " +
                "rating=" + rating + ", " +
                "ratedAt=" + ratedAt + ", " +
                "ratings=" + ratings + ", " +
                "ratingsPercentages=" + ratingsPercentages + ", " +
                "weightedAverage=" + weightedAverage + ", " +
                "ratedAtConverted=" + ratedAtConverted + ", " +
                "showFinalResults=" + showFinalResults + ", " +
                "feedback=" + feedback + ", " +
                "averageResponsePosition=" + averageResponsePosition + ", " +
                "error=" + error + ')'
    }
}
