/*
 * One page of content results mapped by Gson field names; nextPageToken defaults to null and
 * listOfItems to an empty list.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ContentResult(
	@SerializedName("nextPageToken")
	var nextPageToken: String? = null,
	@SerializedName("listOfItems")
	var listOfItems: ArrayList<ListOfItems> = ArrayList()
)
