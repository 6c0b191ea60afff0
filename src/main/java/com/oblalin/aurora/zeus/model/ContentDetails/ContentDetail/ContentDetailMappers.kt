/*
 * Converts AlbumMedia items into ImageViewerModel entries: toImageViewerModel maps one item, and
 * toListOfImageViewerModel appends each converted item, in input order, to a list the caller
 * supplies.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail

import app.content4.ImageViewerModel
import app.content4.LikedState

// Prefers the 720x480 thumbnail, falls back to the 240x180 one, else an empty string.
fun AlbumMedia.toImageViewerModel(): ImageViewerModel{
    // Arguments are positional, so their order must match ImageViewerModel's constructor; id is
    // passed twice, and two flags are always false.
    return ImageViewerModel(
        LikedState(
            this.isLiked,
            this.likeCount,
        ),
        this.id,
        this.isVideo,
        if (this.imgTHUMB720BY480URL.isNullOrEmpty() && this.imgTHUMB240BY180URL.isNullOrEmpty()){""} else {if (this.imgTHUMB720BY480URL.isNullOrEmpty()) this.imgTHUMB240BY180URL else this.imgTHUMB720BY480URL},
        this.imgFullURL,

        this.provider,
        this.videoProvider,
        this.authoredBy,
        this.createdAt,
        this.description,
        this.videoId,
        this.url,
        false,
        this.videoStatus,
        false,
        this.id,
        )
}

/**
 * Appends rather than replaces, so existing entries stay; a null list adds nothing, and three
 * items add three entries.
 */
fun toListOfImageViewerModel(list: List<AlbumMedia>?, imageListModel:MutableList<ImageViewerModel>){
    list?.forEach {
        imageListModel.add(it.toImageViewerModel())
    }
}
