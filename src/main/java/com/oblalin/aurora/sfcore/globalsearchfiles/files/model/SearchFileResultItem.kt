/*
 * Wraps one file search hit for Gson and parceling: the file, its item type and an isLoaderUI flag
 * that is false by default.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SearchFileResultItem(
    @SerializedName("item")
    @Expose
    var item: FileListItem? = null,
    @SerializedName("itemType")
    @Expose
    var itemType: String? = null,
    var isLoaderUI: Boolean = false,
) : Parcelable
