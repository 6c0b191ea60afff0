/*
 * Pairs an album id with the media entries to save in it, mapped to JSON as albumId and
 * albumMediaList.
 */
package com.oblalin.aurora.commons.model.album

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Callers must handle a null list, an empty list and null entries.
 */
@Parcelize
data class SaveMediaToAlbumRequest(

        @SerializedName("albumId")
        var albumId: String? = null,

        @SerializedName("albumMediaList")
        var albumMediaList: List<AlbumMediaListItem?>? = null

) : Parcelable
