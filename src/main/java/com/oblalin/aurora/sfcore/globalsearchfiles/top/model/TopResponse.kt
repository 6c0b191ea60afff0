/*
 * Carries a search response that Gson fills from the SerializedName keys, and is Parcelable so it
 * can be passed in a Bundle; any key missing from the JSON leaves its field null.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TopResponse(
	@SerializedName("totalRecords")
	val totalRecords: Int? = null,
	@SerializedName("nextPageToken")
	val nextPageToken: String? = null,
	@SerializedName("suggestedTerm")
	val suggestedTerm: String? = null,
	@SerializedName("sectionCounts")
	val sectionCounts: SectionCounts? = null,
	@SerializedName("listOfItems")
	val listOfItems: ArrayList<TopItem?>? = null
) : Parcelable
