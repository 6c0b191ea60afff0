/*
 * Holds one album item, photo or video, with its thumbnail and full-image URLs, like state, author
 * and download flags; the mapper in ContentDetailMappers turns it into an ImageViewerModel for
 * viewing.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail

/**
 * Every field has a default, so an empty instance can be built and filled later: most strings
 * start as "", videoProvider and provider as null, counts as 0.
 */
data class AlbumMedia(
    var videoProvider: String? = null,
    var videoId: String? = "",
    var videoCount: Int = 0,
    var thumbnailImg: String? = "",
    var site: ChatterGroup? = null,
    var videoStatus: Int = 0,
    var photoCount: Int = 0,
    var owner: EmptyContentDetail? = null,
    var onlyPDFDownload: Boolean = false,
    var isVideo: Boolean = false,
    var isDownloadableOniOS: Boolean = false,
    var isCover: Boolean = false,
    var index: Int = 0,
    var imgTHUMB720BY480URL: String? = "",
    var imgTHUMB240BY180URL: String? = "",
    var img: String? = "",
    var id: String? = "",
    var downloadUrl: String? = "",
    var createdAt: String? = "",
    var authoredBy: UserProfile? = null,
    var likeCount: Int = 0,
    var isLiked: Boolean = false,
    var description: String? = "",
    var url: String? = "",
    var imgFullURL: String? = "",
    var provider: String? = null
)
