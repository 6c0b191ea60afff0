/*
 * Holds the fields for one media item in a request: a description, file content document and
 * version ids, an id and video URL, provider, id and title. All fields are nullable, default to
 * null and map to JSON through Gson.
 */
package com.oblalin.aurora.commons.model.album

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddMediaToSiteServerRequest(

    @SerializedName("fileDescription")
    var fileDescription: String? = null,

    @SerializedName("fileContentDocId")
    var fileContentDocId: String? = null,

    @SerializedName("fileContentVersionId")
    var fileContentVersionId: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("videoUrl")
    var videoUrl: String? = null,

    @SerializedName("videoProvider")
    var videoProvider: String? = null,

    @SerializedName("videoId")
    var videoId: String? = null,

    @SerializedName("videoTitle")
    var videoTitle: String? = null,

    @Transient
    var uniqueId: String? = null

) : Parcelable
