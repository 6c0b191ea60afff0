/*
 * Holds one Confluence search hit under Gson's JSON key names and is Parcelable, so lists of hits
 * can travel inside a Bundle.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConfluenceItem(
    @SerializedName("id"          ) val id          : String,
    @SerializedName("url"         ) val url         : String,
    @SerializedName("title"       ) val title       : String,
    @SerializedName("space"       ) val space       : String,
    @SerializedName("modifiedAt"  ) val modifiedAt  : String,
    @SerializedName("description" ) val description : String
) : Parcelable {}
