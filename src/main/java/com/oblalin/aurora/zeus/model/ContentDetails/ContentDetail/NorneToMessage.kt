/*
 * Pairs a message string and its created_on text with a nested CreatedBy, which Gson builds from
 * the created_by JSON object.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NorneToMessage(

	@SerializedName("message")
	@Expose
	var message: String = "",

	@SerializedName("created_on")
	@Expose
	var createdOn: String = "",

	@SerializedName("created_by")
	@Expose
	var createdBy: CreatedBy
)
