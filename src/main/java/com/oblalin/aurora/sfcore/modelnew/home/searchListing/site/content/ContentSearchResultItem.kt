/*
 * One content search hit: a ContentItem and its itemType read from JSON, plus an isLoaderUI flag
 * with no Gson annotations.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.content

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import model.content.ContentItem

@Keep
data class ContentSearchResultItem(

	@Expose
	@SerializedName("item")
	var item: ContentItem? = null,

	@Expose
	@SerializedName("itemType")
	var itemType: String? = null,
	var isLoaderUI:Boolean=false,
)
