/*
 * Turns AlbumMedia records into ImageViewerModel values, singly or by appending a whole list into
 * a list the caller supplies. The thumbnail falls back to a second URL when the first is missing.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail

import app.content.model2.ImageViewerModel
import app.content.model2.LikedState

/**
 * The thumbnail uses the 720x480 URL if it is non-empty, otherwise the 240x180 URL, otherwise an
 * empty string.
 */
fun AlbumMedia.toImageViewerModel()= ImageViewerModel(
    likedState = LikedState(isLiked, likeCount),
    id,
    isVideo,
    thumbnailUrl = imgTHUMB720BY480URL.takeIf { !imgTHUMB720BY480URL.isNullOrEmpty() }?:imgTHUMB240BY180URL.takeIf { !imgTHUMB240BY180URL.isNullOrEmpty() }?: "",
    fullUrl = imgFullURL,
    videoProvider = videoProvider,
    authoredBy = authoredBy,
    createdAt = createdAt,
    description = description,
    videoId = videoId,
    videoUrl = url,
    videoStatus = videoStatus
)

/**
 * A null receiver adds nothing, and existing entries in imageListModel are kept, not cleared.
 */
fun List<AlbumMedia>?.toListOfImageViewerModel(imageListModel:MutableList<ImageViewerModel>) {
    this?.forEach {
        imageListModel.add(it.toImageViewerModel())
    }
}
