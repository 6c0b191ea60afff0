/*
 * Carries one image or video item shown in a viewer, plus its like and view state.
 */
package app.content.model2

import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.UserProfile

/**
 * id, thumbnailUrl, fullUrl and videoStatus must be passed; only the last three properties can
 * change after construction.
 */
data class ImageViewerModel(
    val likedState: LikedState?=null,
    val id: String?,
    val isVideo: Boolean = false,
    val thumbnailUrl: String?,
    val fullUrl: String?,
    val videoProvider: String? = null,
    val authoredBy: UserProfile? = null,
    val createdAt: String? = null,
    val description: String? = null,
    val videoId: String? = null,
    val videoUrl: String? = null,
    var isViewMore: Boolean = false,
    var videoStatus: Int,
    var viewedStatus: Boolean = false
)
