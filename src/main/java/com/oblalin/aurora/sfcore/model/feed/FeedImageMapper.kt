/*
 * Turns feed files into image viewer models, one model per file, appending them to a list the
 * caller supplies. Thumbnail and full URLs are built from the file id and a version id taken from
 * the thumbnail string.
 */
package com.oblalin.aurora.sfcore.model.feed

import util.AppUtils
import app.core.state.AppPreferences
import app.content.model2.ImageViewerModel

/**
 * videoProvider is filled from context, and videoId falls back to id when it is null.
 */
fun FeedFile.toImageViewerModel(): ImageViewerModel {
    return ImageViewerModel(
        id = this.id,
        isVideo = this.isVideo,
        videoProvider = this.context,
        videoId = this.videoId ?: this.id,
        videoStatus = this.videoStatus,
        // Videos keep their own thumbnail; other files point at their content on the org instance
        thumbnailUrl = run {
            val versionId = AppUtils.extractVersionId(this.thumbnail)
            if (isVideo) thumbnail else {
                // With no stored instance URL, a non-video thumbnail becomes an empty string.
                val instanceUrl = AppPreferences.getOrgSfInstanceUrl()
                if (instanceUrl != null) {
                    // versionID is added to the query only when a non-empty version id was
                    // extracted.
                    if (AppUtils.isNonEmpty(versionId)) {
                        "${instanceUrl}services/data/v43.0/connect/files/${id}/content?versionID=$versionId"
                    } else {
                        "${instanceUrl}services/data/v43.0/connect/files/${id}/content"
                    }
                } else ""
            }
        },
        fullUrl = AppUtils.buildFileContentUrl(
            this.id,
            AppUtils.extractVersionId(
                this.thumbnail
            )
        )
    )
}

/**
 * A null receiver adds nothing; models keep the source order after any entries already in the
 * list.
 */
fun List<FeedFile>?.toListOfImageViewerModelFeed(imageListModel: MutableList<ImageViewerModel>) {
    this?.forEach {
        imageListModel.add(it.toImageViewerModel())
    }
}
