/*
 * Gson model for one page of content search results, holding the items, the raw next-page token
 * and the total record count.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.content

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ContentSearchResult(

	@Expose
	@SerializedName("listOfItems")
	var listOfItems: List<ContentSearchResultItem>? = null,

	@Expose
	@SerializedName("nextPageToken")
	var nextPageToken: String? = null,

	@Expose
	@SerializedName("totalRecords")
	var totalRecords: Int? = null
){
	/**
	 * Any token that does not parse as an Int yields -1, for example "abc" or "2.5"; "20" yields
	 * 20.
	 */
	fun getNextPageTokenInInt(): Int {
		return try {
			Integer.parseInt(nextPageToken)
		} catch (e: NumberFormatException) {
			//if nextPageToken is null it can throw NumberFormatException
			-1
		}
	}
}
