/*
 * Holds one file record from a JSON response, with its links, thumbnail URLs, permission flags and
 * owner. Gson fills it by the serialized key names, and Parcelize lets the finished object travel
 * inside a Bundle or Intent between Android components.
 */
package com.oblalin.aurora.commons.model.home.model.tile_list

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.Owner
import kotlinx.android.parcel.Parcelize

/**
 * Keep stops shrinkers from removing or renaming the class and its fields, which Gson reads by
 * reflection. Every property is nullable and defaults to null, so a key missing from the JSON
 * leaves its field null and callers must check before use. A size above 2147483647 does not fit in
 * Int and makes Gson throw while parsing. Owner must itself be Parcelable or Serializable for
 * Parcelize to write it.
 */
@Keep
@Parcelize
data class ImageFile(
    @SerializedName("modifiedAt") val modifiedAt: String? = null,
    @SerializedName("imgFullURL") val imgFullURL: String? = null,
    @SerializedName("canCreateNewVersion") val canCreateNewVersion: Boolean? = null,
    @SerializedName("imgTHUMB240BY180URL") val imgTHUMB240BY180URL: String? = null,
    @SerializedName("downloadUrl") val downloadUrl: String? = null,
    @SerializedName("thumbnailImg") val thumbnailImg: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("fileExtension") val fileExtension: String? = null,
    @SerializedName("context") val context: String? = null,
    @SerializedName("pathOnClient") val pathOnClient: String? = null,
    @SerializedName("fileUrl") val fileUrl: String? = null,
    @SerializedName("canDelete") val canDelete: Boolean? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("canCreatePublicShareLink") val canCreatePublicShareLink: Boolean? = null,
    @SerializedName("onlyPDFDownload") val onlyPDFDownload: Boolean? = null,
    @SerializedName("owner") val owner: Owner? = null,
    @SerializedName("isDownloadableOniOS") val isDownloadableOniOS: Boolean? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("imgTHUMB720BY480URL") val imgTHUMB720BY480URL: String? = null,
    @SerializedName("isImage") val isImage: Boolean? = null,
    @SerializedName("contentDocumentId") val contentDocumentId: String? = null,
    @SerializedName("size") val size: Int? = null,
    @SerializedName("modifiedAtDateTime") val modifiedAtDateTime: String? = null,
    @SerializedName("contentVersionId") val contentVersionId: String? = null
) : Parcelable
