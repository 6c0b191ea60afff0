package upload

import android.net.Uri
import app.upload.kaltura.UploadQueueManager
import com.oblalin.aurora.zeus.model.feed.AttachedFile
import com.oblalin.aurora.zeus.model.feed.UploadItem
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState

/**
 * The reply composer's view of the video upload queue: one screen registers per upload session
 * and the work is done by [UploadQueueManager].
 */
object MediaUploadManager {

    /** Starts a fresh queue that reports to [state] for the session [sessionKey]. */
    fun register(state: UploadMediaState, sessionKey: String?) = UploadQueueManager.start(state, sessionKey)

    /** Drops the queue and its leftover files when the screen goes away. */
    fun unregister() = UploadQueueManager.clearQueue()

    fun uploadVideo(file: AttachedFile) = UploadQueueManager.enqueue(file)

    fun startNextUpload() = UploadQueueManager.processNext()

    /** Deletes the chunk and copy files of an upload that has finished. */
    fun onUploadCompleted(file: AttachedFile) = UploadQueueManager.deleteItemFiles(file)

    fun cancelUpload(file: AttachedFile) = UploadQueueManager.removeItem(file)

    fun retryUpload(file: AttachedFile) = UploadQueueManager.retryUpload(file)

    /** The preview item and the attachment for a photo or video just taken with the camera. */
    fun createCameraAttachment(isImage: Boolean, uri: Uri): Pair<UploadItem, AttachedFile> =
        UploadQueueManager.createUploadItem(!isImage, uri)
}
