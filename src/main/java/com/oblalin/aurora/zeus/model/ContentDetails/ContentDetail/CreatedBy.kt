/*
 * Gson fills these three strings from the JSON keys img, name and id; any absent key keeps its
 * empty-string default.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreatedBy(

	@SerializedName("img")
	@Expose
	var img: String = "",

	@SerializedName("name")
	@Expose
	var name: String = "",

	@SerializedName("id")
	@Expose
	var id: String=""
)
