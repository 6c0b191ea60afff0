/*
 * Keeps one app-wide queue of attached media files and uploads them one at a time through a
 * KalturaVideoUploader. start must run first, because it creates the uploader and stores the
 * UploadMediaState that every later upload receives, and then it empties the queue. enqueue and
 * retryUpload feed the queue. processNext picks the next index, and queued retry ids win over the
 * forward step. startCurrentUpload then runs the item at that index, or skips it when it already
 * has a kalturaFileObject. removeItem and deleteItemFiles delete local copies and chunk files, and
 * removeItem moves the cursor so it keeps matching the list.
 */
package app.upload.kaltura

import android.net.Uri
import android.provider.OpenableColumns
import base.AppContext
import files.FilePathUtils
import app.core.session.AppUtils
import app.messaging.MessagingComponentFactory
import app.upload.ChunkUploadModel
import app.upload.SuccessState
import app.upload.data.MediaRepository
import com.oblalin.aurora.zeus.model.feed.AttachedFile
import com.oblalin.aurora.zeus.model.feed.UploadItem
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState
import java.io.File

object UploadQueueManager {

    /**
     * Set only by start; reading it earlier throws, since it is lateinit.
     */
    lateinit var uploadState: UploadMediaState

    private val mediaItems = arrayListOf<AttachedFile>()

    /**
     * Index into mediaItems of the active item, with -1 meaning none; processNext adds one before
     * use, so -1 makes the next pick index 0.
     */
    private var currentIndex = -1

    /**
     * Set true only in startCurrentUpload; while true, enqueue and retryUpload add work without
     * starting a second upload.
     */
    private var isUploading = false

    /**
     * First-in-first-out list of uniqueIds to retry; popPendingIndex consumes only the head.
     */
    private val pendingUploadIds = arrayListOf<String>()

    lateinit var uploadVideoTask: KalturaVideoUploader

    fun start(uploadState: UploadMediaState, entityType: String?) {
        val repository = MediaRepository.getInstance()
        uploadVideoTask = KalturaVideoUploader(repository, MessagingComponentFactory())
        isUploading = false
        this.uploadState = uploadState

        // Must follow the uploader assignment, because clearQueue reads
        // uploadVideoTask.disposables.
        clearQueue()
    }

    fun enqueue(mediaFileItems: AttachedFile) {
        mediaItems.add(mediaFileItems)
        if (!isUploading) {
            processNext()
        }
    }


    fun isVideoExtension(extension: String?): Boolean {
        val videoExtensions = listOf(
            "mp4", "flv", "avi", "3gp", "mkv", "wmv", "webm", "mpg",
            "mpeg", "ts", "m4v", "mxf", "mov", "ogg", "wma"
        )
        // A null extension gives null, which is not in the list, so the result is false; matching
        // ignores case, so "MP4" counts.
        return extension?.lowercase() in videoExtensions
    }

    fun processNext() {
        isUploading = false
        currentIndex += 1
        if (pendingUploadIds.isNotEmpty()) {
            // A pending retry overrides the forward step; a -1 result makes startCurrentUpload do
            // nothing.
            currentIndex = popPendingIndex()
        } else if (currentIndex >= mediaItems.size) {
            // past the end of the queue: go back to the first item without an upload state
            isUploading = false
            // indexOfFirst gives -1 when every item has a state, which stops the run.
            currentIndex = mediaItems.indexOfFirst { it.mediaUploadState == null }
        }
        startCurrentUpload()
    }

    fun retryUpload(attachment: AttachedFile) {
        for (mediaFileItems in mediaItems) {
            // Only the first matching video id is queued; ids of non-video or unknown items are
            // ignored.
            if (mediaFileItems.uniqueId == attachment.uniqueId && mediaFileItems.isVideo) {
                pendingUploadIds.add(attachment.uniqueId)
                if (!isUploading) {
                    processNext()
                }
                break
            }
        }
    }

    fun clearQueue() {
        currentIndex = -1
        mediaItems.clear()
        pendingUploadIds.clear()
        uploadVideoTask.disposables.clear()

        AppContext.instance.getExternalFilesDir(null)?.let {
            if (it.exists()) {
                deleteDirectoryContents(it)
            }
        }
    }

    private fun deleteChunkFiles(chunkList: ArrayList<ChunkUploadModel>) {
        // A single-chunk list is left alone; files are removed only when there are two or more
        // chunks.
        if (chunkList.size > 1) {
            for (model in chunkList) {
                if (model.file.exists()) {
                    model.file.delete()
                }
            }
        }
    }


    fun deleteDirectoryContents(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            // Deletes direct children only; File.delete fails on a subdirectory that still holds
            // files, so such a subdirectory stays.
            for (child in fileOrDirectory.listFiles()) {
                child.delete()
            }
        }
    }

    /**
     * When no item matches the head id, that id stays queued and -1 is returned.
     */
    private fun popPendingIndex(): Int {
        if (pendingUploadIds.size > 0) {
            val id = pendingUploadIds[0]
            mediaItems.forEachIndexed { index, mediaFileItems ->
                if (id == mediaFileItems.uniqueId) {
                    pendingUploadIds.removeAt(0)
                    return index
                }
            }
        }
        return -1
    }

    fun createUploadItem(
        isVideo: Boolean,
        uri: Uri,
    ): Pair<UploadItem, AttachedFile> {
        // The unique id is the display name followed by the current millis, e.g. "clip.mp4" and
        // 123 give "clip.mp4123"; a null cursor gives just the millis.
        val fileName = StringBuilder().append(
            AppContext.instance.contentResolver.query(uri, null, null, null, null)
                ?.use { cursor ->
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    cursor.moveToFirst()
                    val name: String = cursor.getString(nameIndex)
                    name
                } ?: ""
        ).append(System.currentTimeMillis()).toString()
        val uploadItem =
            UploadItem().apply {
                url = uri.toString()
                this.isUploading = false
                this.isVideo = isVideo
                this.uniqueId = fileName
            }
        val attachment =
            AttachedFile().apply {
                this.uniqueId = fileName
                this.isVideo = isVideo
                this.isImage = !isVideo
                isCompressionRequired(true)
                isLocal = true
                attachmentUri = uri.toString()
                uriFileDescriptor = FilePathUtils.getFileDescriptor(AppContext.instance, uri)
                // Videos start with SuccessState, so the wrap-around search in processNext does
                // not pick them again.
                if (isVideo) {
                    mediaUploadState = SuccessState.INSTANCE
                }
            }
        return Pair(uploadItem, attachment)
    }

    fun isOverOneSecond(diff: Long): Boolean {
        // Divides nanoseconds by 1e9 to get seconds; the comparison is strict, so 1_000_000_000
        // gives false and 1_500_000_000 gives true.
        return (diff / 1e9) > 1
    }

    fun deleteItemFiles(mediaFileItems: AttachedFile) {
        mediaItems.forEachIndexed { index, file ->
            if (file.uniqueId == mediaFileItems.uniqueId) {
                val item = mediaItems[index]
                item.chunkUploadModelList?.let {
                    if (it.size > 0) {
                        deleteChunkFiles(it)
                    }
                }
                val filePath: String = item.filePath
                try {
                    val mediaFile = File(filePath)
                    if (mediaFile.exists()) {
                        val path: String? = mediaFile.getParent()
                        if (path != null) {
                            // Deletes the file only when its parent path ends with
                            // "<packageName>/files".
                            if (path.endsWith(
                                    AppContext.instance.packageName + File.separator + "files"
                                )
                            ) {
                                mediaFile.delete()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A non-local return, so only the first item with this id is handled.
                return
            }
        }
    }

    fun removeItem(mediaFileItems: AttachedFile) {
        mediaItems.forEachIndexed { index, file ->
            if (file.uniqueId == mediaFileItems.uniqueId) {
                // Clears the uploader's disposables only when the removed item is the active one.
                if (currentIndex == index) {
                    uploadVideoTask.disposables.clear()
                }
                // This drops any retry id of the removed item.
                pendingUploadIds.removeAll { it == file.uniqueId }
                val item = mediaItems[index]
                item.chunkUploadModelList?.let {
                    if (it.size > 0) {
                        deleteChunkFiles(it)
                    }
                }
                try {
                    // Only files whose URI string contains the package name are deleted.
                    if (item.attachmentUri.contains(AppContext.instance.packageName)) {
                        val mediaFile = File(Uri.parse(mediaItems[index].attachmentUri).path)
                        if (mediaFile.exists()) {
                            mediaFile.delete()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Removing during forEachIndexed is followed by a return, so the loop does not go
                // on.
                mediaItems.removeAt(index)
                if (currentIndex == index) {
                    if (pendingUploadIds.isNotEmpty()) {
                        currentIndex = popPendingIndex()
                    }
                    isUploading = false
                    // With no retry pending, the cursor keeps the same index and now points at the
                    // item after the removed one; an index equal to size is skipped by the bounds
                    // check in startCurrentUpload.
                    if (currentIndex > mediaItems.size) {
                        currentIndex = -1
                    }
                    startCurrentUpload()
                } else if (index < currentIndex) {
                    // Keeps the cursor on the same item, e.g. 3 becomes 2 when index 1 is removed.
                    currentIndex -= 1
                }
                return
            }
        }
    }


    private fun startCurrentUpload() {
        if (currentIndex > -1 && currentIndex < mediaItems.size) {

            val file = mediaItems[currentIndex]
            // Items that already have a kalturaFileObject are skipped by a recursive processNext.
            if (file.kalturaFileObject == null) {
                this.isUploading = true
                file.let { uploadVideoTask.start(it, uploadState) }
            } else {
                processNext()
            }
        }
    }
}
