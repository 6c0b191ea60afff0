/*
 * Gson model of one page of a people search response, holding the matched entries, the token for
 * the following page and the total match count, and parcelable so it can travel in a Bundle.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.people.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and defaults to null, so a key absent from the JSON leaves that field
 * null.
 */
@Keep
@Parcelize
data class PeopleSearchResult(@SerializedName("listOfItems")
                              @Expose
                              var listOfItems: ArrayList<PeopleSearchResultItem>? = null,

                              @SerializedName("nextPageToken")
                              @Expose
                              var nextPageToken: String? = null,

                              @SerializedName("totalRecords")
                              @Expose
                              var totalRecords: Int? = null) : Parcelable
