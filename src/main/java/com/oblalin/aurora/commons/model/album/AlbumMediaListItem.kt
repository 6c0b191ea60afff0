/*
 * Describes one album media entry, pairing a JSON description and id with local uniqueId and
 * isVideo values; SaveMediaToAlbumRequest holds a list of these.
 */
package com.oblalin.aurora.commons.model.album

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AlbumMediaListItem(

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("id")
        var id: String? = null,

        @Expose(serialize = false, deserialize = false)
        var uniqueId: String? = null,

        @Expose(serialize = false, deserialize = false)
        var isVideo: Boolean = false

) : Parcelable
