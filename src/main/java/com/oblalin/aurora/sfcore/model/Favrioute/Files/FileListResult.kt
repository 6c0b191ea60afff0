/*
 * Gson-mapped page of file search results, holding the item list and a string page token;
 * getNextPageTokenInInt parses that token into an integer for callers.
 */
package com.oblalin.aurora.sfcore.model.Favrioute.Files

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class FileListResult(
    @SerializedName("listOfItems")
    @Expose
    var listOfItems: ArrayList<FileSearchResultItem>? = null,
    @SerializedName("nextPageToken")
    @Expose
    var nextPageToken: String? = null
) {
    fun getNextPageTokenInInt(): Int {
        nextPageToken?.let {
            return try {
                it.toInt()
            } catch (e: NumberFormatException) {
                -1
            }
        }
        // Both a null token and a non-numeric one such as "abc" give -1.
        return -1
    }
}
