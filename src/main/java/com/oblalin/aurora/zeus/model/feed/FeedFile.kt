/*
 * Holds one file attachment from a feed as a mutable record mapped from JSON by Gson. Every
 * constructor parameter has a default, so a missing key leaves null, zero, false or the fallbacks
 * shown; toString prints every field for logging.
 */
package com.oblalin.aurora.zeus.model.feed

import com.google.gson.annotations.SerializedName

data class FeedFile(
    var url: String?=null,
    var type: String?=null,
   @SerializedName(value = "thumbnail" , alternate = ["thumbnailImg"])
    var thumbnail: String?="https://intranet.example",
    var size: Int=0,
    var videoStatus: Int=1,
    var name: String?=null,
    var title: String?=null,
    var isImage: Boolean=false,
    var isDownloadableOniOS: Boolean=false,
    var isAccessible: Boolean=false,
    var id: String?=null,
    var provider: String?=null,
    var context: String?=null,
    var fileExtension: String?=null,
    @SerializedName(value = "downloadURL" , alternate = ["downloadUrl"])
    var downloadURL: String?=null,
    var rootDirectory: String?=null,
    val videoProvider: String?=null,
    var videoId: String?=null,
    var isVideo: Boolean=false,
    var fileId: String?=null
){
    override fun toString(): String {
        return buildString {
            // The output is labelled "ListOfFile(" instead of the class name, listing fields in
            // constructor order.
            append("ListOfFile(")
            append("url=$url, ")
            append("type=$type, ")
            append("thumbnail=$thumbnail, ")
            append("size=$size, ")
            append("videoStatus=$videoStatus, ")
            append("name=$name, ")
            append("title=$title, ")
            append("isImage=$isImage, ")
            append("isDownloadableOniOS=$isDownloadableOniOS, ")
            append("isAccessible=$isAccessible, ")
            append("id=$id, ")
            append("provider=$provider, ")
            append("context=$context, ")
            append("fileExtension=$fileExtension, ")
            append("downloadURL=$downloadURL, ")
            append("rootDirectory=$rootDirectory, ")
            append("videoProvider=$videoProvider, ")
            append("videoId=$videoId, ")
            append("isVideo=$isVideo, ")
            append("fileId=$fileId")
            append(")")
        }
    }
}
