/*
 * Parcelable response that Gson fills from the totalRecords, listOfItems and nextPageToken keys.
 * Every field is nullable, so a missing key leaves null.
 */
package com.oblalin.aurora.commons.model.question

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuestionListResponse
    (
    @SerializedName("totalRecords")
    val noOfRecord: Int? =null,

    @SerializedName("listOfItems")
    val questionItems: ArrayList<QuestionItem>? = null,

    @SerializedName("nextPageToken")
    val nextPageToken: Int? = null
) : Parcelable
