/*
 * Holds one media entry parsed from JSON with Gson, each property reading the JSON key named in
 * its SerializedName annotation, while the Parcelize plugin generates the Parcelable code so an
 * entry can travel between Android components in an Intent or Bundle.
 */
package com.oblalin.aurora.commons.model.media

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.author.AuthoredBy
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * field null and callers must null-check it; Keep stops code shrinking from removing or renaming
 * members that Gson finds by reflection.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class MediaItem(
    @SerializedName("img") val img: String? = null,
    @SerializedName("isDownloadableOniOS") val isDownloadableOniOS : Boolean? = null,
    @SerializedName("imgFullURL") val imgFullURL: String? = null,
    @SerializedName("imgTHUMB240BY180URL") val imgTHUMB240BY180URL: String? = null,
    @SerializedName("downloadUrl") val downloadUrl: String? = null,
    @SerializedName("isVideo") val isVideo: Boolean? = null,
    @SerializedName("index") val index : Int? = null,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("thumbnailImg") val thumbnailImg: String? = null,
    @SerializedName("authoredBy") val authoredBy: AuthoredBy? = null,
    @SerializedName("photoCount") val photoCount: Int? = null,
    @SerializedName("imgTHUMB720BY480URL") val imgTHUMB720BY480URL: String? = null,
    @SerializedName("videoCount") val videoCount: Int? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("videoProvider") val videoProvider: String? = null,
    @SerializedName("fileUrl") val fileUrl: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("onlyPDFDownload") val onlyPDFDownload : Boolean? = null,
    @SerializedName("isCover") val isCover : Boolean? = null
    ):Parcelable
