/*
 * Wraps one page of company values read by Gson from results, with a total count and integer
 * nextPageToken; every field is nullable and the whole is Parcelable.
 */
package com.oblalin.aurora.commons.model.company_values

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompanyValueResponse(
    @SerializedName("totalRecords") val totalRecords: Int? = null,
    @SerializedName("nextPageToken") val nextPageToken: Int? = null,
    @SerializedName("results") val listOfItems: ArrayList<CompanyValueItem>? = null
) : Parcelable
