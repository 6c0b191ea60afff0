/*
 * Converts feed files into image-viewer models, one per file, appending them to a list the caller
 * supplies.
 */
package com.oblalin.aurora.zeus.model.feed

import app.content4.ImageViewerModel

fun FeedFile.toImageViewerModel(): ImageViewerModel {
    return ImageViewerModel(
        id = this.id,
        isVideo = this.isVideo,
        thumbnailUrl = this.thumbnail,
        provider = this.provider,
        videoId = if (videoId == null)id else videoId,
        videoStatus = this.videoStatus,
        fullUrl = this.downloadURL,
        fileId = this.fileId
    )
}

@JvmName("toListOfImageViewerModelFeed")
fun List<FeedFile>?.toListOfImageViewerModel(imageListModel: MutableList<ImageViewerModel>){
    this?.forEach {
        imageListModel.add(it.toImageViewerModel())
    }
}
