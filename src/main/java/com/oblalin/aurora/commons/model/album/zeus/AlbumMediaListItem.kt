/*
 * One album media entry, mapped to JSON by Gson and Parcelable so it can pass between Android
 * components.
 */
package com.oblalin.aurora.commons.model.album.zeus

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The uniqueId property is marked transient, so Gson's default settings leave it out of the JSON.
 */
@Parcelize
data class AlbumMediaListItem(
        @SerializedName("description")
        var description: String = "",
        @SerializedName("id")
        var id: String? = null,
        @Transient
        var uniqueId: String? = null
) : Parcelable
