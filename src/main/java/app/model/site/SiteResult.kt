/*
 * Wraps the JSON listOfItems array, which stays null when that key is absent.
 */
package app.model.site

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

 data class SiteResult(
    @SerializedName("listOfItems")
    val listOfItems: ArrayList<ListOfItem>? = null
)
