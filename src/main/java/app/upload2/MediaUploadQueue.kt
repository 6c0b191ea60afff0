/*
 * Holds one process-wide queue of attached media and uploads the items one at a time through a
 * VideoUploader. startUploads must run before the other calls, because it creates the uploader and
 * sets the listener and session that reset, startCurrentUpload and removeMediaItem read. Items
 * enter through addMediaItem. advanceQueue picks the next index, taking ids queued by
 * queuePendingVideo first, and startCurrentUpload then either hands that item to the uploader or
 * skips it. mediaItems, currentIndex, pendingVideoIds and uploading are shared by all these steps,
 * and removeMediaItem keeps currentIndex pointing at the same item after a removal.
 */
package app.upload2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

import app.media.ChunkUploadModel
import app.media.IdleState
import app.network.callbacks.VideoRepository
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.model.feed.FileUploadState
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState
import base.AppContext
import files.FilePathUtils
import java.io.File
import java.util.Locale

object MediaUploadQueue {
    val mediaItems = ArrayList<AttachedFile>()
    /**
     * -1 means no item is selected; advanceQueue increments before use, so the first advance
     * selects index 0.
     */
    var currentIndex: Int = -1
    var kalturaSession: String? = null
    /**
     * Set only when an item is handed to the uploader; while it is true, addMediaItem and
     * queuePendingVideo only enqueue and do not advance.
     */
    var uploading = false
    /**
     * Holds uniqueIds that jump ahead of normal order; dequeuePendingIndex consumes them first-in
     * first-out.
     */
    val pendingVideoIds = ArrayList<String>()

    fun isOverOneSecond(durationNs: Long): Boolean {
        // Integer nanoseconds become fractional seconds: 1_500_000_000 gives 1.5 and returns true,
        // while exactly 1_000_000_000 gives 1.0 and returns false.
        val durationSec = durationNs / 1_000_000_000.0
        return durationSec > 1.0
    }

    /**
     * Receives the state of each upload.
     */
    lateinit var uploadState: UploadMediaState
    lateinit var uploadVideoTask: VideoUploader

    /**
     * With an idle empty queue and currentIndex -1, the advance moves to index 0, which is the
     * item just added.
     */
    fun addMediaItem(mediaFileItems: AttachedFile) {
        mediaItems.add(mediaFileItems)
        if (!uploading) {
            advanceQueue()
        }
    }

    /**
     * Returns whether the given file extension is a known video extension.
     */
    fun isVideoExtension(ext: String?): Boolean {
        val videoExtensions = listOf(
            "mp4", "flv", "avi", "3gp", "mkv", "wmv", "webm", "mpg", "mpeg", "ts", "m4v", "mxf",
            "mov", "ogg", "wma"
        )
        // Matching is case-insensitive, so "MP4" counts as video; a null extension returns false.
        return ext != null && videoExtensions.contains(ext.lowercase(Locale.getDefault()))
    }

    /**
     * Builds two objects that share one uniqueId, made of the display name plus the current
     * milliseconds: a FileUploadState carrying the uri and flags, and the AttachedFile that the
     * queue actually uploads.
     */
    fun createMediaItem(context: Context, uri: Uri, isVideo: Boolean): Pair<FileUploadState, AttachedFile> {
        var fileName = ""
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            fileName = cursor.getString(columnIndex)
        }
        // If the resolver returns no cursor, fileName stays empty and the id is only the
        // timestamp.
        val uniqueId = fileName + System.currentTimeMillis()
        val attachedFile = FileUploadState()
        attachedFile.url = uri.toString()
        attachedFile.isUploading = false
        attachedFile.isVideo = isVideo
        attachedFile.uniqueId = uniqueId

        val attachedMediaFile = AttachedFile()
        attachedMediaFile.uniqueId = uniqueId
        attachedMediaFile.isVideo = isVideo
        attachedMediaFile.setImage(!isVideo)
        attachedMediaFile.isCompressionRequired(true)
        if (isVideo) {
            attachedMediaFile.setLocal(true)
        } else {
            attachedMediaFile.setLocal(true)
        }
        attachedMediaFile.attachmentUri = uri.toString()
        var filePath = FilePathUtils.getFilePath(context, uri)
        attachedMediaFile.uriFileDescriptor = filePath

        if (isVideo) {
            attachedMediaFile.mediaUploadState = IdleState.INSTANCE
        }

        return Pair(attachedFile, attachedMediaFile)
    }

    /**
     * Each call replaces the uploader and then empties the queue and the external files directory
     * through reset.
     */
    fun startUploads(uploadState: UploadMediaState, kalturaSession: String?) {
        uploadVideoTask = VideoUploader(
            VideoRepository.getInstance(), retrofit2.a_2()
        )
        uploading = false
        this.uploadState = uploadState
        this.kalturaSession = kalturaSession
        reset()
    }

    fun reset() {
        currentIndex = -1
        mediaItems.clear()
        // Clears the uploader's disposables so that work started for the dropped items is cleared
        // with them.
        uploadVideoTask.disposables.clear()
        val cacheDir = AppContext.instance.getExternalFilesDir(null)
        if (cacheDir != null && cacheDir.exists()) {
            clearDirectory(cacheDir)
        }
    }

    fun deleteChunkFiles(chunkList: ArrayList<ChunkUploadModel>) {
        // Chunk files are deleted only when there are at least two chunks; a single chunk is left
        // on disk.
        if (chunkList.size > 1) {
            for (chunkUploadModel in chunkList) {
                val file = chunkUploadModel.file
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    /** Clears media files a previous session left in [directory] (see [clearDirectory]). */
    fun processDirectory(directory: File) = clearDirectory(directory)

    /**
     * Removes only direct children; File.delete fails on a non-empty subdirectory, so nested
     * content remains.
     */
    fun clearDirectory(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            val children: Array<File> = fileOrDirectory.listFiles()
            for (child in children) {
                child.delete()
            }
        }
    }

    /**
     * Deletes the chunk files and local file of the first item whose uniqueId matches, but leaves
     * the item in mediaItems and does not change currentIndex.
     */
    fun deleteMediaFiles(mediaFileItems: AttachedFile) {
        for (i in mediaItems.indices) {
            if (mediaFileItems.uniqueId == mediaItems[i].uniqueId) {
                val mediaFileItem = mediaItems[i]
                val chunkUploadModels = mediaFileItem.chunkUploadModelList
                if (chunkUploadModels != null && chunkUploadModels.size > 0) {
                    deleteChunkFiles(chunkUploadModels)
                }
                val filepath: String = mediaFileItem.filePath
                try {
                    val file = File(filepath)
                    if (file.exists()) {
                        val dir = file.parent
                        if (dir != null) {
                            val lookingFor = AppContext.instance.packageName + File.separator + "files"
                            // Only files whose parent path contains "<package>/files" are
                            // deleted.
                            if (dir.contains(lookingFor)) {
                                file.delete()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

    /**
     * Called after a user removes an item from the view.
     */
    fun removeMediaItem(mediaFileItems: AttachedFile) {
        for (i in mediaItems.indices) {
            if (mediaFileItems.uniqueId == mediaItems[i].uniqueId) {

                // Removing the item that is currently uploading clears the uploader's disposables
                // before the list changes.
                if (currentIndex == i) {
                    uploadVideoTask.disposables.clear()
                }
                pendingVideoIds.remove(mediaFileItems.uniqueId)
                val mediaFileItem = mediaItems[i]

                val chunkUploadModels = mediaFileItem.chunkUploadModelList
                if (chunkUploadModels != null && chunkUploadModels.size > 0) {
                    deleteChunkFiles(chunkUploadModels)
                }

                try {
                    // Deletes the local copy only when its uri contains the app's package name;
                    // other uris are left alone.
                    if (mediaFileItem.attachmentUri.contains(AppContext.instance.packageName)) {
                        val file = File(Uri.parse(mediaFileItem.attachmentUri).path)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                mediaItems.removeAt(i)
                // After the removal the same index holds the next item. For example, with A, B, C
                // and currentIndex 1, removing B puts C at index 1 and starts it, unless a pending
                // id takes priority.
                if (currentIndex == i) {
                    if (pendingVideoIds.isNotEmpty()) {
                        val index = dequeuePendingIndex()
                        currentIndex = index
                    }
                    uploading = false
                    // An index equal to the size is not reset here, but startCurrentUpload ignores
                    // it, so removing the last item leaves the queue idle.
                    if (currentIndex > mediaItems.size) {
                        currentIndex = -1
                    }
                    startCurrentUpload()
                } else if (i < currentIndex) {
                    currentIndex--
                }
                break
            }
        }
    }

    /**
     * Takes the first pending video id off the queue and returns the index of its item,
     * or -1 if there is none.
     */
    fun dequeuePendingIndex(): Int {
        // The head id is dropped only when a matching item is found; otherwise it stays at the
        // head and -1 is returned.
        if (pendingVideoIds.size > 0) {
            val firstPending = pendingVideoIds[0]
            var targetindex = -1
            for ((index, item) in mediaItems.withIndex()) {
                if (item.uniqueId != null && firstPending == item.uniqueId) {
                    pendingVideoIds.removeAt(0)
                    targetindex = index;
                    break
                }
            }
            return targetindex
        }
        return -1
    }

    fun startCurrentUpload() {
        if (currentIndex > -1 && currentIndex < mediaItems.size) {
            val attachedMediaFile = mediaItems[currentIndex]
            // An item that already has a kalturaFileObject counts as done and is skipped, so
            // several finished items can be passed through nested advanceQueue calls.
            if (attachedMediaFile.kalturaFileObject == null) {
                uploading = true
                uploadVideoTask.upload(
                    attachedMediaFile,
                    AppContext.instance,
                    uploadState,
                    kalturaSession
                )
            } else if (attachedMediaFile.kalturaFileObject != null) {
                advanceQueue()
            }
        }
    }

    fun advanceQueue() {
        uploading = false
        currentIndex++
        var nextIndex = currentIndex

        // Pending ids override normal order: with currentIndex 0 and a pending id belonging to
        // item 3, the upload moves to index 3 instead of 1.
        if (pendingVideoIds.isNotEmpty()) {
            nextIndex = dequeuePendingIndex()
            currentIndex = nextIndex
        } else if (nextIndex >= mediaItems.size) {
            uploading = false
            nextIndex = -1
            // Fall back to the first item that has no upload state yet.
            for ((index, item) in mediaItems.withIndex()) {
                if (item.mediaUploadState == null) {
                    nextIndex = index
                    break
                }
            }
            currentIndex = nextIndex
        }

        startCurrentUpload()
    }

    /**
     * Only ids of video items already in the list are queued, and each call adds one entry, so
     * calling again for the same item adds its id a second time.
     */
    fun queuePendingVideo(attachment: AttachedFile) {
        for (item in mediaItems) {
            if (item.uniqueId == attachment.uniqueId && item.isVideo) {
                this.pendingVideoIds.add(attachment.uniqueId)
                if (!uploading) advanceQueue()
                break
            }
        }
    }

}
