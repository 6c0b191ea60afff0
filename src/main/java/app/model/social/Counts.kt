/*
 * Two Gson-mapped counters; since every parameter has a default, a missing key leaves zero.
 */
package app.model.social

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Counts(
    @Expose @SerializedName("activity") var activity: Int = 0,
    @Expose @SerializedName("actionable")  val actionable: Int=0,
    )
