/*
 * Models one page of search results as Gson reads it from JSON: a total count, a token for the
 * next page and the list of hits.
 */
package app.listing

import com.google.gson.annotations.SerializedName

/**
 * listOfItems defaults to an empty list, so it is non-null when built with no arguments.
 */
data class SearchResult(
    @field:SerializedName("totalRecords") var totalRecords: Int? = null,
    @field:SerializedName("nextPageToken") var nextPageToken: String? = null,
    @field:SerializedName("listOfItems") var listOfItems: ArrayList<ListOfItem> = arrayListOf()
) {
    override fun toString(): String {
        return "Result(totalRecords=$totalRecords, nextPageToken=$nextPageToken, listOfItems=$listOfItems)"
    }
}
