/*
 * One site search hit: a Latest item and its itemType read from JSON, plus an isLoaderUI flag with
 * no Gson annotations.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.home.Latest

@Keep
data class SiteSearchResultItem(

	@Expose
	@SerializedName("item")
	var item: Latest? = null,

	@Expose
	@SerializedName("itemType")
	var itemType: String? = null,
	var isLoaderUI:Boolean=false,
)
