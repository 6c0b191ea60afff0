/*
 * Holds one image file's metadata as Gson parses it from JSON. Each property is bound through
 * @SerializedName to a JSON key with the same spelling, so renaming a Kotlin property leaves the
 * wire format unchanged.
 */
package com.oblalin.aurora.commons.model.home.model.on_boarding

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImgFile(
    @SerializedName("contentDocumentId")
    val contentDocumentId: String,
    @SerializedName("contentVersionId")
    val contentVersionId: String,
    @SerializedName("downloadUrl")
    val downloadUrl: String,
    @SerializedName("fileId")
    val fileId: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("imgFullURL")
    val imgFullURL: String,
    @SerializedName("imgTHUMB240BY180URL")
    val imgTHUMB240BY180URL: String,
    @SerializedName("imgTHUMB720BY480URL")
    val imgTHUMB720BY480URL: String,
    @SerializedName("size")
    val size: Int,
    @SerializedName("thumbnailImg")
    val thumbnailImg: String,
    @SerializedName("type")
    val type: String
)
