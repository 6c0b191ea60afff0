/*
 * Holds one company value entry, read from JSON by Gson and passed as a Parcelable.
 */
package com.oblalin.aurora.commons.model.company_values

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All four fields are nullable and default to null.
 */
@Parcelize
data class ListOfItemsItem( @SerializedName("name")
val name: String? = null,
@SerializedName("companyValueId")
val companyValueId: String? = null,
@SerializedName("description")
val description: String? = null,
@SerializedName("status")
val status: String? = null) : Parcelable
