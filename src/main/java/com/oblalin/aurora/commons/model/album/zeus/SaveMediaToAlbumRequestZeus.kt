/*
 * Request body that wraps album media entries under the JSON key listOfAlbumMedia; both the list
 * and its items may be null.
 */
package com.oblalin.aurora.commons.model.album.zeus

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SaveMediaToAlbumRequestZeus(
        @SerializedName("listOfAlbumMedia")
        var albumMediaList : List<AlbumMediaListItem?>? = null
) : Parcelable
