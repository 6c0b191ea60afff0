package com.oblalin.aurora.commons.model.question

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** A file attached to a question or an answer. */
@Parcelize
data class FileItem(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("fileExtension")
	val fileExtension: String? = null,

	@field:SerializedName("thumbnail")
	val thumbnail: String? = null,

	@field:SerializedName("context")
	val context: String? = null,

	@field:SerializedName("url")
	val url: String? = null
) : Parcelable {

	/** True for video files, told by their type or their extension. */
	fun isVideo(): Boolean =
		type?.contains("video", ignoreCase = true) == true ||
			fileExtension?.lowercase() in VIDEO_EXTENSIONS

	private companion object {
		val VIDEO_EXTENSIONS = setOf("mp4", "mov", "m4v", "avi", "wmv", "mkv", "webm", "3gp")
	}
}
