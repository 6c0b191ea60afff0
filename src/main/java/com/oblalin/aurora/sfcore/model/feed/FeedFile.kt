/*
 * Mutable holder for one file attached to a feed item, with image, video and download fields;
 * every property has a default, so an instance can be built empty and filled later.
 */
package com.oblalin.aurora.sfcore.model.feed

/**
 * thumbnail defaults to a fixed URL rather than null, and videoStatus defaults to 1.
 */
data class FeedFile(
    var url: String? = null,
    var type: String? = null,
    var thumbnail: String? = "https://intranet.example",
    var size: Int = 0,
    var videoStatus: Int = 1,
    var name: String? = null,
    var title: String? = null,
    var isImage:Boolean = false,
    var isDownloadableOniOS: Boolean = false,
    var isAccessible: Boolean = false,
    var id: String? = null,
    var provider: String? = null,
    var context:String? = null,
    var fileExtension: String? = null,
    var downloadURL: String? = null,
    var rootDirectory: String? = null,
    val videoProvider:String?=null,
    var videoId: String? = null,
    var isVideo: Boolean = false
) {

    /**
     * Prints every field under the label ListOfFile rather than FeedFile.
     */
    override fun toString(): String {
        return "ListOfFile(url=$url, type=$type, thumbnail=$thumbnail, size=$size, videoStatus=$videoStatus, name=$name, title=$title, isImage=$isImage, isDownloadableOniOS=$isDownloadableOniOS, isAccessible=$isAccessible, id=$id, provider=$provider, context=$context, fileExtension=$fileExtension, downloadURL=$downloadURL, rootDirectory=$rootDirectory, videoProvider=$videoProvider, videoId=$videoId, isVideo=$isVideo)"
    }
}
