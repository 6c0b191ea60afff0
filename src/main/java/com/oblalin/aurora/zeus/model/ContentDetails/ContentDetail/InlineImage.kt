/*
 * Carries the URLs, sizes, identifiers and labels of one inline attachment, filled by Gson from
 * the JSON keys named in each SerializedName annotation.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON stays null; size
 * is the only numeric field, and no property here carries Expose.
 */
data class InlineImage(

	@SerializedName("url")
	var url: String? = null,

	@SerializedName("type")
	var type: String? = null,

	@SerializedName("title")
	var title: String? = null,

	@SerializedName("thumbnailImg")
	var thumbnailImg: String? = null,

	@SerializedName("size")
	var size: Int? = null,

	@SerializedName("provider")
	var provider: String? = null,

	@SerializedName("imgTHUMB720BY480URL")
	var imgTHUMB720BY480URL: String? = null,

	@SerializedName("imgTHUMB240BY180URL")
	var imgTHUMB240BY180URL: String? = null,

	@SerializedName("imgFullURL")
	var imgFullURL: String? = null,

	@SerializedName("id")
	var id: String? = null,

	@SerializedName("fileUrl")
	var fileUrl: String? = null,

	@SerializedName("fileId")
	var fileId: String? = null,

	@SerializedName("downloadUrl")
	var downloadUrl: String? = null,

	@SerializedName("context")
	var context: String? = null,

	@SerializedName("contentVersionId")
	var contentVersionId: String? = null,

	@SerializedName("contentDocumentId")
	var contentDocumentId: String? = null
)
