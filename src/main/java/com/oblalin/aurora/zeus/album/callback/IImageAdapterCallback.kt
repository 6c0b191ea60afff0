/*
 * Actions an image list's items send back to their host: removing or retrying an item, selecting
 * one, showing a network error, and opening a Kaltura screen for a video id.
 */
package com.oblalin.aurora.zeus.album.callback

import com.oblalin.aurora.zeus.model.feed.AttachedFile

interface IImageAdapterCallback {
    fun removeImage(position: Int, uniqueId: String?)

    fun retryImage(uniqueId: String?)

    fun retryImageForAddSiteServerApi(
        mediaFileItems: AttachedFile,
        position: Int,
        isTopAdapter: Boolean,
    )

    fun clickOnImage(position: Int)

    fun showNetworkError(position: Int)

    fun openKalturaScreen(videoId: String, status: Int)
}
