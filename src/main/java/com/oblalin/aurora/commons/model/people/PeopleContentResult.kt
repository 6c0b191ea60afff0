/*
 * Holds one page of people items together with the token that requests the following page.
 */
package com.oblalin.aurora.commons.model.people

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * listOfItems starts as an empty ArrayList, so a reply without that key yields no items rather
 * than null.
 */
data class PeopleContentResult(
    @SerializedName("nextPageToken")
    var nextPageToken: String? = null,
    @SerializedName("listOfItems")
    var listOfItems: ArrayList<PeopleItem> = ArrayList()
) {
    override fun toString(): String =
        "PeopleContentResult(nextPageToken=$nextPageToken, listOfItems=$listOfItems)"
}
