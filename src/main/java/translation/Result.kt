package translation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds a title, summary and body that Gson fills from matching JSON keys; summary is untyped, and
 * any missing key stays null.
 */
data class Result(
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("summary")
    var summary: Any? = null,
    @Expose
    @SerializedName("body")
    var body: String? = null
)
