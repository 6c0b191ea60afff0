/*
 * Carries the expertise query: size, term, order and nextPageToken. All are mutable and nullable,
 * so one instance can be reused and its token updated between page requests.
 */
package com.oblalin.aurora.commons.model.expertise

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GetExpertiseRequest(

	@field:SerializedName("size")
	var size: Int? = null,

	@field:SerializedName("term")
	var term: String? = null,

	@field:SerializedName("order")
	var order: String? = null,
	@field:SerializedName("nextPageToken")
	var nextPageToken: Int? = null

):Parcelable
