/*
 * Models one file search result that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. Its helper methods turn the raw fields into what a list row shows: a
 * readable size, a thumbnail URL, a lowercase extension label and the choice between image and
 * label. The choice calls the network check on every call, so its result can change for the same
 * item.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files.model

import android.os.Parcelable
import androidx.annotation.Keep
import util.AppUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import extensions.isNotNullOrEmpty

/**
 * Keep preserves the field names that Gson reads by reflection when code is shrunk; isLoaderUi
 * carries no Gson annotations and is a mutable flag set in code.
 */
@Parcelize
@Keep
data class FileListItem(
        @Expose @SerializedName("url") private var url: String? = null,
        @Expose @SerializedName("type") val type: String? = null,
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("thumbnailImg") val thumbnailImg: String? = null,
        @Expose @SerializedName("size") val size: Long = 0,
        @Expose @SerializedName("relevancyScore") private val relevancyScore: Int = 0,
        @Expose @SerializedName("publicUrl") private val publicUrl: String? = null,
        @Expose @SerializedName("onlyPDFDownload") private val onlyPDFDownload: Boolean? = null,
        @Expose @SerializedName("name") val name: String? = null,
        @Expose @SerializedName("modifiedAtDateTime") private val modifiedAtDateTime: String? = null,
        @Expose @SerializedName("modifiedAt") private val modifiedAt: String? = null,
        @Expose @SerializedName("itemType") private val itemType: String? = null,
        @Expose @SerializedName("isImage") private val isImage: Boolean? = null,
        @Expose @SerializedName("isDownloadableOniOS") private val isDownloadableOniOS: Boolean? = null,
        @Expose @SerializedName("isDir") private val isDir: Boolean? = null,
        @Expose @SerializedName("imgTHUMB720BY480URL") val imgTHUMB720BY480URL: String? = null,
        @Expose @SerializedName("imgTHUMB240BY180URL") val imgTHUMB240BY180URL: String? = null,
        @Expose @SerializedName("imgFullURL") private val imgFullURL: String? = null,
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("fileUrl") private val fileUrl: String? = null,
        @Expose @SerializedName("fileExtension") private val fileExtension: String? = null,
        @Expose @SerializedName("downloadUrl") private val downloadUrl: String? = null,
        @Expose @SerializedName("context") val context: String? = null,
        @Expose @SerializedName("contentVersionId") private val contentVersionId: String? = null,
        @Expose @SerializedName("contentDocumentId") private val contentDocumentId: String? = null,
        @Expose @SerializedName("canCreatePublicShareLink") private val canCreatePublicShareLink: Boolean? = null,
        @Expose @SerializedName("description") private val description: String? = null,
        @Expose @SerializedName("rootDirectory") val rootDirectory: String? = null,
        @Expose @SerializedName("directory") private val directory: String? = null,
        var isLoaderUi: Boolean = false
) : Parcelable {


    // Yields empty text when size is zero or negative, or when the formatter throws
    // IllegalArgumentException.
    fun getFileSizeInText(): String {
        var fileSize = ""
        if (size > 0) {
            try {
                fileSize = AppUtils.formatFileSizeDecimal(size)
            } catch (e: IllegalArgumentException) {
                // an unformattable size leaves the text empty
            }

        }
        return fileSize
    }

    fun getImageUrl(): String {
        // A null context compares unequal here and falls to the 240x180 thumbnail, so only the
        // exact value "googledrive" uses thumbnailImg.
        return if (context.equals("googledrive")) thumbnailImg ?: ""
        else imgTHUMB240BY180URL ?: ""
    }

    // File extension wins over type, lowercased: fileExtension "PDF" gives "pdf"; when both are
    // null or empty the result is "".
    fun getTextForFileExtension(): String? {
        var textToSet: String? = ""
        if (isNotNullOrEmpty(fileExtension)) textToSet = fileExtension?.lowercase()
        else if (isNotNullOrEmpty(type)) textToSet = type?.lowercase()
        return textToSet
    }

    fun isNeedToShowImage(): Boolean {
        // Drive items need only a thumbnail and a network; other items also need isImage to be
        // true, so null counts as not an image.
        if (context.equals("googledrive")) {
            return AppUtils.isNetworkAvailable() && isNotNullOrEmpty(thumbnailImg)

        }
        return isImage == true && AppUtils.isNetworkAvailable() && isNotNullOrEmpty(imgTHUMB240BY180URL)
    }

    // An image item with no network shows its extension label instead, since the image check then
    // fails.
    fun isNeedToFileExtension(): Boolean {
        return !isNeedToShowImage() && (isNotNullOrEmpty(fileExtension) || isNotNullOrEmpty(type))
    }

}
