/*
 * Holds one album media item, photo or video, with its image URLs, download flags, owner, author
 * and like state, as a mutable data class whose properties all have defaults so it can be built
 * empty and filled in later.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail

/**
 * All properties are constructor vars, so equals, hashCode and copy cover every one of them.
 * Strings default to an empty string except videoProvider, which starts as null, so code testing
 * for a missing value should check both.
 */
data class AlbumMedia(
        var videoProvider: String? = null,
        var videoId: String? = "",
        var videoCount: Int = 0,
        var thumbnailImg: String? = "",
        var site: ChatterGroupDetail? = null,
        var videoStatus: Int = 0,
        var photoCount: Int = 0,
        var owner: PlaceholderDetail? = null,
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
        var isViewForPublicAlbum: Boolean = false,
        var isPublicAlbum: Boolean = false
)
