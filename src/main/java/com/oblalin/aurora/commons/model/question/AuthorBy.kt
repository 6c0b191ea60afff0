package com.oblalin.aurora.commons.model.question

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** The person who asked a question or wrote an answer. */
@Parcelize
data class AuthorBy(

	@field:SerializedName("userId")
	val userId: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("img")
	val img: String? = null
) : Parcelable
