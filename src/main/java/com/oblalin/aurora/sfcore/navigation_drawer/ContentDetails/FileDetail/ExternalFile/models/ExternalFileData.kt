/*
 * Holds the details of one external file as a Parcelable value that can be written into a Parcel;
 * every field is nullable and defaults to null, so any subset can be given.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExternalFileData(
    val fileType: String? = null,
    val fileUrl: String? = null,
    val fileId: String? = null,
    val directoryId: String? = null,
    val isImage: Boolean? = null,
    val context: String? = null,
    val type: String? = null,
    val id: String? = null
) : Parcelable {
    /**
     * Builds the same text a data class would generate, listing all eight properties in
     * declaration order, with absent values printed as null.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("ExternalFileData(")
            .append("fileType=$fileType, ")
            .append("fileUrl=$fileUrl, ")
            .append("fileId=$fileId, ")
            .append("directoryId=$directoryId, ")
            .append("isImage=$isImage, ")
            .append("context=$context, ")
            .append("type=$type, ")
            .append("id=$id")
            .append(")")
            .toString()
    }
}
