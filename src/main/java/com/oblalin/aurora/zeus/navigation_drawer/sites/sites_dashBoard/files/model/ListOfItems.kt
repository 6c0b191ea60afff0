/*
 * Holds one file or folder entry parsed from JSON by Gson through the serialized names, and can be
 * passed between Android components because it is Parcelable. It also derives two display strings
 * from the raw fields: a short size text and a lowercase extension label.
 */
package com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import util.AppUtils

import coroutines.CoroutineLauncher

/**
 * Keep stops code shrinking from removing or renaming the class and its fields, which reflective
 * Gson parsing depends on.
 */
@Keep
@Parcelize
data class ListOfItems(
    @SerializedName("type") var type: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("provider") var provider: String? = null,
    @SerializedName("owner") var owner: Owner? = Owner(),
    @SerializedName("onlyPDFDownload") var onlyPDFDownload: Boolean? = null,
    @SerializedName("modifiedAtDateTime") var modifiedAtDateTime: String? = null,
    @SerializedName("modifiedAt") var modifiedAt: String? = null,
    @SerializedName("listOfSite") var listOfSite: ArrayList<ListOfSite> = arrayListOf(),
    @SerializedName("isDownloadableOniOS") var isDownloadableOniOS: Boolean? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("permissions") var permissions: String? = null,
    @SerializedName("isDir") var isDir: Boolean? = null,
    @SerializedName("isSystemDir") var isSystemDir: Boolean? = null,
    @SerializedName("canDelete") var canDelete: Boolean? = null,
    @SerializedName("canMove") var canMove: Boolean? = null,
    @SerializedName("canChangeName") var canChangeName: Boolean? = null,
    @SerializedName("canSetPermissions") var canSetPermissions: Boolean? = null,
    @SerializedName("canUnlink") var canUnlink: Boolean? = null,
    @SerializedName("size") var size: Long? = 0,
    @SerializedName("fileExtension") var fileExtension: String? = null,
    @SerializedName("context") var context: String? = null,
    @SerializedName("location") var location: String? = null,
    @SerializedName("contentDocumentId") var contentDocumentId: String? = null,
    @SerializedName("thumbnailImg") var thumbnailImg: String? = null,
    @SerializedName("isImage") var isImage: Boolean? = null,
) : Parcelable {

    // A null size counts as 0. Zero or negative sizes give an empty string, as does an
    // IllegalArgumentException thrown by the formatter.
    val fileSizeInText: String
        get() {
            var fileSize = ""
            // This local value shadows the nullable property, so the later checks work on a plain
            // Long.
            val size: Long = if (size != null) {
                size!!.toLong()
            } else {
                0L
            }
            // Only positive sizes are formatted; for example, a size of 0 returns "".
            if (size > 0) {
                fileSize = try {
                    AppUtils.formatFileSizeShort(size.toLong())
                } catch (e: IllegalArgumentException) {
                    ""
                }
            }
            return fileSize
        }

    // Uses fileExtension if the check accepts it, then type, and otherwise returns ""; for
    // example, "DOCX" becomes "docx".
    val textForFileExtension: String?
        get() {
            return if (CoroutineLauncher.isNotNullOrEmpty(fileExtension)) {
                fileExtension?.lowercase()
            } else if (CoroutineLauncher.isNotNullOrEmpty(type)) {
                type?.lowercase()
            } else {
                ""
            }
        }

    // Returning 0 marks the parcel as holding no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }
}
