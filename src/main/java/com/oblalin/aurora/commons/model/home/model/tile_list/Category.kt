/*
 * Holds one category entry parsed from JSON by Gson; each of its four string fields stays null
 * unless the JSON supplies its key.
 */
package com.oblalin.aurora.commons.model.home.model.tile_list

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class Category(
        @SerializedName("name")
        val name: String?=null,
        @SerializedName("id")
        val id: String?=null,
        @SerializedName("url")
        val url: String?=null,
        @SerializedName("categoryId")
        val categoryId: String?=null
) : Parcelable
