/*
 * Holds one image or video item for a viewer, with thumbnail and full URLs, video fields, author,
 * text and optional like state.
 */
package app.content4

import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.UserProfile

data class ImageViewerModel(
    val likedState:LikedState ?= null,
    val id: String?,
    val isVideo: Boolean = false,
    val thumbnailUrl: String?,
    val fullUrl: String?,
    val provider: String? = null,
    val videoProvider: String? = null,
    val authoredBy: UserProfile? = null,
    val createdAt: String? = null,
    val description: String? = null,
    val videoId: String? = null,
    val videoUrl: String? = null,
    var isViewMore: Boolean= false,
    var videoStatus: Int,
    var viewedStatus: Boolean = false,
    var fileId: String? = null
)
