package com.oblalin.aurora.commons.model.home.model.tile_list

import com.google.gson.annotations.SerializedName

/** The caption state of a tile's video file: whether captions exist and in which languages. */
data class Captions(
	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("languages")
	val languages: List<String>? = null
)
