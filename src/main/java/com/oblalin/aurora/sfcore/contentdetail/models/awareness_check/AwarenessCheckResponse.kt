/*
 * Models an awareness check read from JSON by Gson, with its questions, enabled flag and
 * timestamps, and parcels it for passing between Android components.
 */
package com.oblalin.aurora.sfcore.contentdetail.models.awareness_check

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and defaults to null, so callers must handle missing keys; the
 * timestamps stay unparsed strings.
 */
@Parcelize
data class AwarenessCheckResponse(

	@field:SerializedName("createdAt")
	val createdAt: String? = null,

	@field:SerializedName("questions")
	val questions: List<QuestionsItem?>? = null,

	@field:SerializedName("editedAt")
	val editedAt: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("enabled")
	val enabled: Boolean? = null,

	@field:SerializedName("expiresAt")
	val expiresAt: String? = null
) : Parcelable
