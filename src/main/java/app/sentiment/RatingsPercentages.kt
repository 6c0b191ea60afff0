/*
 * Holds the share of ratings at each of five levels as a Double, read by Gson under the same JSON
 * keys that the count model uses; absent keys stay null.
 */
package app.sentiment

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

) {
    /**
     * Replaces the generated data-class string but keeps the same field order; a null share prints
     * as null.
     */
    override fun toString(): String {
        return "RatingsPercentages(" +
                "veryNegative=" + veryNegative +
                ", negative=" + negative +
                ", neutral=" + neutral +
                ", positive=" + positive +
                ", veryPositive=" + veryPositive + ')'
    }
}
