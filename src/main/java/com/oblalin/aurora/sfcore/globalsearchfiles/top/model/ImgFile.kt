/*
 * Holds an image's id and its url, thumbnail, file and download links, each nullable and named
 * after its JSON key.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only url is a var, so it alone can be reassigned after parsing.
 */
@Parcelize
data class ImgFile(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("thumbnailImg")
    val thumbnailImg: String? = null,
    @SerializedName("id")
    val id: String?=null,
    @SerializedName("fileUrl")
    val fileUrl : String?=null,
    @SerializedName("downloadUrl")
    val downloadUrl : String?=null,
) : Parcelable
