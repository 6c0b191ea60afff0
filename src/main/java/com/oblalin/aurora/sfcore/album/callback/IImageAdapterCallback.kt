/*
 * Row actions an image adapter hands back to its host: remove, retry, select or open an item,
 * report a network error, or open a video.
 */
package com.oblalin.aurora.sfcore.album.callback

import com.oblalin.aurora.sfcore.model.feed.AttachedFile

interface IImageAdapterCallback {
    fun removeImage(position: Int, uniqueId: String?)
    fun retryImageForAddSiteServerApi(
        mediaFileItems: AttachedFile,
        position: Int,
        isTopAdapter: Boolean
    )

    fun retryImage(uniqueId: String?)
    fun clickOnImage(position: Int)
    fun showNetworkError(position: Int)
    fun openKalturaScreen(videoId: String, status: Int)
}
