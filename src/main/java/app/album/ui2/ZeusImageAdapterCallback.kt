package app.album.ui2

import com.google.gson.Gson
import com.oblalin.aurora.sfcore.album.callback.IImageAdapterCallback
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.zeus.album.view.AlbumAttachmentActivity

/**
 * Hands the attachment adapters' card events to the zeus attachment screen. The adapters build
 * the sfcore file record; the screen takes its own record of the same fields, copied over by Gson.
 */
class ZeusImageAdapterCallback(private val activity: AlbumAttachmentActivity) : IImageAdapterCallback {
    override fun removeImage(position: Int, uniqueId: String?) = activity.removeImage(position, uniqueId)

    override fun retryImageForAddSiteServerApi(mediaFileItems: AttachedFile, position: Int, isTopAdapter: Boolean) {
        val gson = Gson()
        val file = gson.fromJson(gson.toJsonTree(mediaFileItems), com.oblalin.aurora.zeus.model.feed.AttachedFile::class.java)
        activity.retryImageForAddSiteServerApi(file, position, isTopAdapter)
    }

    override fun retryImage(uniqueId: String?) = activity.retryImage(uniqueId)

    override fun clickOnImage(position: Int) = activity.clickOnImage(position)

    override fun showNetworkError(position: Int) = activity.showNetworkError(position)

    override fun openKalturaScreen(videoId: String, status: Int) = activity.openKalturaScreen(videoId, status)
}
