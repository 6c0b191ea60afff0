/*
 * Holds how many ratings fell into each of five levels, veryNegative to veryPositive, as Gson
 * reads them from JSON; a missing key leaves its count null.
 */
package app.sentiment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Ratings2(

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

) {
    /**
     * Prints "Ratings(" instead of the class name; null counts appear as the text null.
     */
    override fun toString(): String {
        return "Ratings(" + "veryNegative=" + veryNegative + ", " +
                "negative=" + negative + ", " +
                "neutral=" + neutral + ", " +
                "positive=" + positive + ", " +
                "veryPositive=" + veryPositive + ')'
    }
}
