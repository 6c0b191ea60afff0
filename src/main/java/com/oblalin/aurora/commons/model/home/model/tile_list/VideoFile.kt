/*
 * Holds one video file record parsed from JSON by Gson, nested inside home tile list data. The
 * @field: target puts each SerializedName on the backing field that Gson reads and writes by
 * reflection. Every property is nullable and defaults to null, so a key missing from the JSON
 * leaves that property null rather than failing the parse.
 */
package com.oblalin.aurora.commons.model.home.model.tile_list

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which Gson
 * can call before filling fields. Elements of references and listOfParents have no declared type,
 * so Gson yields maps, lists, strings, numbers or booleans for them. size and videoStatus are Int,
 * so a number outside the Int range makes Gson throw. If both thumbnailImg and thumbnailUrl are
 * present, Gson keeps the last one it reads.
 */
data class VideoFile(

	@field:SerializedName("canUnlink")
	val canUnlink: Boolean? = null,

	@field:SerializedName("externalFileId")
	val externalFileId: String? = null,

	@field:SerializedName("references")
	val references: List<Any?>? = null,

	@field:SerializedName("canEdit")
	val canEdit: Boolean? = null,

	@field:SerializedName("canCreateNewVersion")
	val canCreateNewVersion: Boolean? = null,

	@field:SerializedName("downloadUrl")
	val downloadUrl: String? = null,

	// Supports both thumbnailImg and thumbnailUrl from API
	@field:SerializedName(value = "thumbnailImg", alternate = ["thumbnailUrl"])
	val thumbnailImg: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("captions")
	val captions: Captions? = null,

	@field:SerializedName("provider")
	val provider: String? = null,

	@field:SerializedName("context")
	val context: String? = null,

	@field:SerializedName("canDownload")
	val canDownload: Boolean? = null,

	@field:SerializedName("fileUrl")
	val fileUrl: String? = null,

	@field:SerializedName("canDelete")
	val canDelete: Boolean? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("canCreatePublicShareLink")
	val canCreatePublicShareLink: Boolean? = null,

	@field:SerializedName("isSystemDir")
	val isSystemDir: Boolean? = null,

	@field:SerializedName("listOfParents")
	val listOfParents: List<Any?>? = null,

	@field:SerializedName("externalUrl")
	val externalUrl: String? = null,

	@field:SerializedName("canSetPermissions")
	val canSetPermissions: Boolean? = null,

	@field:SerializedName("isDownloadableOniOS")
	val isDownloadableOniOS: Boolean? = null,

	@field:SerializedName("isInHomeFeed")
	val isInHomeFeed: Boolean? = null,

	@field:SerializedName("isLiked")
	val isLiked: Boolean? = null,

	@field:SerializedName("isVideo")
	val isVideo: Boolean? = null,

	@field:SerializedName("isFavorited")
	val isFavorited: Boolean? = null,

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("videoStatus")
	val videoStatus: Int? = null,

	@field:SerializedName("isImage")
	val isImage: Boolean? = null,

	@field:SerializedName("size")
	val size: Int? = null,

	@field:SerializedName("canChangeName")
	val canChangeName: Boolean? = null,

	@field:SerializedName("isDir")
	val isDir: Boolean? = null
)
