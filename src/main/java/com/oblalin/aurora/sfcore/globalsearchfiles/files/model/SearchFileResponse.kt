/*
 * Holds one page of file search results as Gson reads it: the result items and the next page
 * token, both null when absent from the JSON.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SearchFileResponse(
    @SerializedName("listOfItems")
    @Expose
    var listOfItems: ArrayList<SearchFileResultItem>? = null,
    @SerializedName("nextPageToken")
    @Expose
    var nextPageToken: String? = null,
) : Parcelable
