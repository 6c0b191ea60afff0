/*
 * Holds one image-file record read from or written to JSON by Gson, with each property bound to
 * the JSON key of the same name.
 */
package app.imagefile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson can
 * call, leaving absent keys at these defaults. The size property starts at 0 but still accepts
 * null. The thumbnailImg property is read-only in Kotlin, yet copy() can replace it.
 */
data class ImgFile2(

	@SerializedName("url")
	@Expose
	var url: String? = null,

	@SerializedName("titleImageType")
	@Expose
	var titleImageType: String? = null,

	@SerializedName("title")
	@Expose
	var title: String? = null,

	@SerializedName("source")
	@Expose
	var source: String? = null,

	@SerializedName("size")
	@Expose
	var size: Int? = 0,

	@SerializedName("isNew")
	@Expose
	var isNew: Boolean = false,

	@SerializedName("imgTHUMB240BY180URL")
	@Expose
	var imgTHUMB240BY180URL: String? = null,

	@SerializedName("id")
	@Expose
	var id: String? = null,

	@SerializedName("fileUrl")
	@Expose
	var fileUrl: String? = null,

	@SerializedName("fileType")
	@Expose
	var fileType: String? = null,

	@SerializedName("downloadUrl")
	@Expose
	var downloadUrl: String? = null,

	@SerializedName("context")
	@Expose
	var context: String? = null,

	@SerializedName("contentVersionId")
	@Expose
	var contentVersionId: String? = null,

	@SerializedName("contentDocumentId")
	@Expose
	var contentDocumentId: String? = null,

	@SerializedName("boxFileId")
	@Expose
	var boxFileId: String? = null,

	@SerializedName("thumbnailImg")
	@Expose
	val thumbnailImg: String? = null
) {
	/**
	 * Replaces the generated data-class text, printing the label ImgFile followed by all sixteen
	 * properties in declaration order.
	 */
	override fun toString(): String {
		return "ImgFile(url=$url, titleImageType=$titleImageType, title=$title, source=$source, size=$size, isNew=$isNew, imgTHUMB240BY180URL=$imgTHUMB240BY180URL, id=$id, fileUrl=$fileUrl, fileType=$fileType, downloadUrl=$downloadUrl, context=$context, contentVersionId=$contentVersionId, contentDocumentId=$contentDocumentId, boxFileId=$boxFileId, thumbnailImg=$thumbnailImg)"
	}
}
