/*
 * Gson model that maps the JSON key listOfItems to list, null when absent.
 */
package consolidate.data

import app.content3.ContentItem
import com.google.gson.annotations.SerializedName

data class ConsolidateData(
    @SerializedName("listOfItems")
    val list: List<ContentItem>? = null
)
