/*
 * Pairs one ConfluenceItem with an itemType string for Gson parsing, and is Parcelable because its
 * nested item is.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ListOfConfluenceItem (
    @SerializedName("itemType" ) val itemType : String,
    @SerializedName("item"     ) val item     : ConfluenceItem
    ) : Parcelable
