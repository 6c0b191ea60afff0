/*
 * Holds a category's name, id and url, read by Gson from matching JSON keys.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Category(
    @SerializedName(value = "name") val name: String? = null,
    @SerializedName(value = "id")val id : String?=null,
    @SerializedName(value = "url")val url : String?=null
) : Parcelable
