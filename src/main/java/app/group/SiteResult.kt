/*
 * Gson model that wraps the listOfItems array of group summaries, which is null when the key is
 * absent.
 */
package app.group

import com.google.gson.annotations.SerializedName

data class SiteResult(
    @SerializedName("listOfItems")
    val listOfItems: ArrayList<GroupSummary>? = null
)
