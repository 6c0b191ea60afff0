/*
 * Holds one file or folder entry from the sites dashboard file list, filled from JSON by Gson
 * through the serialized keys and passed between Android components as a Parcelable. Every
 * constructor parameter has a default, so an absent key keeps its default (null, a size of 0, an
 * empty Owner or an empty site list). The two helpers below turn the raw size and extension fields
 * into display text. isLoaderUi is a UI-only flag that starts as false.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import extensions.hasText
import kotlinx.android.parcel.Parcelize
import utils.formatFileSizeDecimal

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, which matters
 * because both Gson and parceling reach the fields by reflection or generated code.
 */
@Keep
@Parcelize
data class ListOfItems(
    @SerializedName("isSystemDir")
    var isSystemDir: Boolean?= null,

    @SerializedName("isMyDriveEnabled")
    var isMyDriveEnabled: Boolean?= null,

    @SerializedName("isDir")
    var isDir: Boolean?= null,

    @SerializedName("canUnlink")
    var canUnlink: Boolean?= null,

    @SerializedName("canSetPermissions")
    var canSetPermissions: Boolean?= null,

    @SerializedName("canChangeName")
    var canChangeName: Boolean?= null,

    @SerializedName("url")
    var url: String?= null,

    @SerializedName("type")
    var type: String?= null,

    @SerializedName("title")
    var title: String?= null,

    @SerializedName("thumbnailImg")
    var thumbnailImg: String?= null,

    @SerializedName("size")
    var size: Long?= 0,

    @SerializedName("provider")
    var provider: String?= null,

    @SerializedName("pathOnClient")
    var pathOnClient: String?= null,

    @SerializedName("owner")
    var owner: Owner?= Owner(),

    @SerializedName("onlyPDFDownload")
    var onlyPDFDownload: Boolean?= null,

    @SerializedName("name")
    var name: String?= null,

    @SerializedName("modifiedAtDateTime")
    var modifiedAtDateTime: String?= null,

    @SerializedName("modifiedAt")
    var modifiedAt: String?= null,

    @SerializedName("location")
    var location: String?= null,

    @SerializedName("listOfSite")
    var listOfSite: ArrayList<String> = arrayListOf(),

    @SerializedName("isLiked")
    var isLiked: Boolean?= null,

    @SerializedName("isImage")
    var isImage: Boolean?= null,

    @SerializedName("isFavorited")
    var isFavorited: Boolean?= null,

    @SerializedName("isDownloadableOniOS")
    var isDownloadableOniOS: Boolean?= null,

    @SerializedName("id")
    var id: String?= null,

    @SerializedName("fileUrl")
    var fileUrl: String?= null,

    @SerializedName("fileExtension")
    var fileExtension: String?= null,

    @SerializedName("downloadUrl")
    var downloadUrl: String?= null,

    @SerializedName("context")
    var context: String?= null,

    @SerializedName("contentVersionId")
    var contentVersionId: String?= null,

    @SerializedName("contentDocumentId")
    var contentDocumentId: String?= null,

    @SerializedName("canRemove")
    var canRemove: Boolean?= null,

    @SerializedName("canMove")
    var canMove: Boolean?= null,

    @SerializedName("canDownload")
    var canDownload: Boolean?= null,

    @SerializedName("canDelete")
    var canDelete: Boolean?= null,

    @SerializedName("canCreatePublicShareLink")
    var canCreatePublicShareLink: Boolean?= null,

    @SerializedName("canCreateNewVersion")
    var canCreateNewVersion: Boolean?= null,

    // UI
    var isLoaderUi: Boolean = false
): Parcelable {

    // Shows text only for a positive size. A null or 0 size gives "", and so does any
    // IllegalArgumentException from the formatter. A size of 2048 is passed to
    // formatFileSizeDecimal as a Long.
    val fileSizeInText: String get() = if ((size ?: 0) > 0)  {
        try {
            (size ?: 0L).formatFileSizeDecimal()
        } catch(e: IllegalArgumentException) {
            ""
        }
    } else ""

    // Prefers fileExtension, falls back to type, and lowercases the chosen value. It returns ""
    // when neither has text. For example, fileExtension "PDF" gives "pdf", and a textless
    // fileExtension with type "Folder" gives "folder".
    fun getTextForFileExtension(): String? = if (fileExtension.hasText()) {
        fileExtension?.lowercase()
    } else if (type.hasText()) {
        type?.lowercase()
    } else {
        ""
    }

}
