/*
 * Wraps one page of ExpertiseItem results. Both the list and the Int nextPageToken stay null when
 * their keys are absent.
 */
package com.oblalin.aurora.commons.model.expertise

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExpertiseListResponse(

	@field:SerializedName("listOfItems")
	val listOfItems: ArrayList<ExpertiseItem>? = null,

	@field:SerializedName("nextPageToken")
	val nextPageToken: Int? = null
):Parcelable
