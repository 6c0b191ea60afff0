/*
 * Holds the files and media a user attaches to a post or comment and drives their uploads. Two
 * lists run side by side: fileItems has the AttachedFile models that are sent, and imageItems has
 * the FileUploadState preview rows. The two are matched by uniqueId, not by position, and
 * pendingFiles holds file-browser picks that count toward the limit. Picks come in through
 * handleFileResult, handleGalleryResult or addCapturedMedia, must pass canAddFiles, and reach
 * startUpload, which sends videos to MediaUploadQueue, images through ImageProcessor and other
 * files through FilePathUtils.loadFile. Results return via onMediaUploadProgress, onUploadFailed
 * and replaceMediaItem, and each change is published with postValue on LiveData or QueuedLiveData.
 */
package app.attachments

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.awareness.ErrorCallbackLambda
import app.callbacks5.DispatchLambda
import base.AppContext
import app.util.ErrorReporter
import app.flow3.FileRepository
import app.image.ImageProcessor
import app.imageload.QueuedLiveData
import app.media.QueuedState
import app.media.StartedState
import app.media.UploadingMedia
import app.media.UploadedState
import app.media.UploadingState
import app.attending.ListDiffUtils
import app.paths.FilePathUtils
import app.storage.MediaFiles
import text.TextChecks
import app.upload2.MediaUploadQueue
import app.util.AppUtils
import com.google.firebase.database.core.t_2
import com.google.gson.Gson
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.model.feed.FileUploadState
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.FileUploadObserver
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyUriConsumer
import com.oblalin.aurora.commons.model.feed.UriFileDescriptor
import error.ErrorViewModel
import files.FileItem2
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import kotlinx.coroutines.b0_2

class AttachmentViewModel(attachmentRepository: FileRepository) :
    ErrorViewModel(null) {
    /**
     * When true, selected exposes the first attached file. Single gallery and file picks reset it
     * to false, and onConnectionChanged posts pickErrorEvent on reconnect while it is set.
     */
    var singlePick = false
    /**
     * AttachedFile models in the order they were added. Most methods here scan this list by
     * uniqueId, and updateUploadState decides readiness from it alone.
     */
    val fileItems = arrayListOf<AttachedFile>()
    /**
     * Preview rows for captured and gallery media. handleFileResult adds browser picks only to
     * fileItems, so this list can be shorter than fileItems, and an index in one list does not
     * point to the same file in the other.
     */
    val imageItems = arrayListOf<FileUploadState?>()
    /**
     * Files chosen in the file browser. canAddFiles counts them toward maxUploads, and
     * syncFileResults replaces the whole list with the browser's current selection.
     */
    val pendingFiles = arrayListOf<FileItem2>()
    /** The files attached so far; a comment is sent with these. */
    val selectedAttachments: ArrayList<AttachedFile>? get() = fileItems
    /** Ids of the files deselected on the attached-files screen since it was last opened. */
    val deletedAttachments = arrayListOf<String>()
    /**
     * Assigned once in the init block from the constructor argument.
     */
    val attachmentRepository: FileRepository
    /**
     * Here this is only ever tested against null. Every video call goes to MediaUploadQueue's own
     * functions, so the field works as a switch that enables them, and addCapturedMedia and
     * handleFileResult throw when it is unset.
     */
    var mediaUploader: MediaUploadQueue? = null
    /** How many media one post or recognition may carry. */
    val maxUploads = 10
    /** True while no media preview is shown. */
    val isItemsEmpty: Boolean get() = imageItems.isEmpty()
    /** The media previews of the post being written, in the order they were added. */
    fun getMediaItems(): ArrayList<FileUploadState?> = imageItems
    /**
     * Holds the image-processing subscriptions from startUpload, so that onCleared can drop them.
     */
    val disposables22 = CompositeDisposable()
    val driveFilesAdded = MutableLiveData<Boolean?>()
    val imagesPresent = MutableLiveData<Boolean?>()
    val noDataEvent = MutableLiveData<Boolean?>()
    /**
     * Reset to false on single gallery and file picks. onConnectionChanged posts showVideoDialog
     * when it is true on reconnect.
     */
    var dismissedPicker = false
    val pickErrorEvent = MutableLiveData<Boolean?>()
    var contentResolver: ContentResolver? = null
    /**
     * Set true when startUpload begins or when updateUploadState finds an unprepared file. Set
     * false when the list is empty or replaceMediaItem brings in a result.
     */
    var hasUploadErrors = false
    val showVideoDialog = MutableLiveData<Boolean?>()
    var hasPendingFlag = false
    val cancelEvent = MutableLiveData<Boolean?>()
    /**
     * canAddFiles posts false here whenever a pick would go past maxUploads.
     */
    val limitExceeded = QueuedLiveData<Boolean?>()
    /**
     * updateUploadState posts 0 when nothing is attached, 2 for each unprepared file and 1 once
     * all are prepared. retryUpload also posts 2.
     */
    val uploadState = QueuedLiveData<Int>()
    val pendingFileCount = MutableLiveData<Int>()
    /**
     * Receives the whole imageItems list after every progress or failure update, and progressData
     * counts from it.
     */
    val itemsUpdated = QueuedLiveData<ArrayList<FileUploadState?>>()
    /**
     * Carries the new size after an add, but the affected index after a remove or retry. Observers
     * should read it as a change signal, not as a single kind of value.
     */
    val imageIndexChanged = QueuedLiveData<Int>()
    /**
     * Receives an AttachedFile once its upload reaches UploadedState, after its row index has been
     * stored on it.
     */
    val mediaUploadUpdate = QueuedLiveData<AttachedFile>()
    /**
     * The index removeImageAt took out of imageItems.
     */
    val removedPosition = QueuedLiveData<Int>()

    /** How many media are attached, republished whenever an item is added or removed. */
    val selectedCountData: LiveData<Int> = imageIndexChanged.map { imageItems.size }

    /** How many attached media are still uploading, republished with every upload update. */
    val progressData: LiveData<Int> = itemsUpdated.map { items ->
        items.count { it != null && it.isUploadingStarted && !it.isUploaded && !it.isUploadingFailed }
    }

    /** The one attachment of a single-pick screen; null on screens that take several. */
    val selected: AttachedFile?
        get() = if (singlePick) fileItems.firstOrNull() else null

    /** Set once the album screen has read its arguments. */
    var contentLoaded = false

    /** The unique id of the last media whose upload failed, so the album stops waiting for it. */
    val errorData = MutableLiveData<String?>()

    /** The upload state updateUploadState and retryUpload publish; the album screen uploads on each. */
    val uploadStatusData: LiveData<Int> get() = uploadState

    /**
     * Starts the upload of every attached file that has no file id or kaltura object yet and
     * whose row has not started, finished or failed an upload.
     */
    fun uploadImages() {
        for (file in fileItems) {
            // Files that already have a file id or an uploaded object are skipped. This also
            // covers file-browser picks, which get their id from the start.
            if (!file.fileId.isNullOrEmpty() || file.kalturaFileObject != null) continue
            // Matches the preview row ignoring case. state is null for files with no row, and
            // those still reach the upload calls below.
            val state = imageItems.firstOrNull { it?.uniqueId.equals(file.uniqueId, true) }
            if (state != null && (state.isUploadingStarted || state.isUploading || state.isUploaded || state.isUploadingFailed)) continue
            // The row is marked before the call, so a second uploadImages pass skips it.
            // startUpload marks it as well.
            state?.isUploadingStarted = true
            if (file.isVideo) {
                if (mediaUploader != null) {
                    // Videos are queued rather than started, and only while mediaUploader is set.
                    // Otherwise nothing happens for this file.
                    MediaUploadQueue.queuePendingVideo(file)
                }
            } else {
                // The stored attachment URI string is parsed back into a Uri for startUpload.
                startUpload(file, Uri.parse(file.getAttachmentUri()))
            }
        }
    }

    init {
        this.attachmentRepository = attachmentRepository
    }

    override fun onCleared() {
        // Disposes the pending image-processing work before the ViewModel is torn down.
        disposables22.clear()
        super.onCleared()
    }

    /**
     * Adds a photo or video that was just captured: it builds the preview row and the model under
     * one shared uniqueId and starts the upload. Nothing is added when one more file would go past
     * the limit.
     */
    fun addCapturedMedia(captureMode: Int) {
        if (canAddFiles(1)) {
            // 257 marks a video capture
            val isVideo = captureMode == 257
            // The URI is taken from one of two output fields of b0_2, chosen by the same
            // capture-mode test.
            val uri: Uri = if (captureMode == 257) b0_2.outputVideoUri else b0_2.outputFileUri
            // Throws when mediaUploader is unset, so it must be assigned before any capture is
            // added.
            mediaUploader!!
            // The display name plus the current milliseconds becomes the uniqueId. For example,
            // the name photo.jpg at time 1000 gives photo.jpg1000, and with no cursor the id is
            // just the timestamp.
            var fileName = AppContext.instance.contentResolver.query(uri, null, null, null, null)
                ?.use { cursor ->
                    val mNameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    cursor.moveToFirst()
                    val name: String = cursor.getString(mNameIndex)
                    name
                } ?: ""
            fileName += System.currentTimeMillis()
            val newImageItem = FileUploadState().apply {
                url = uri.toString()
                isUploading = false
                this.isVideo = isVideo
                uniqueId = fileName
            }
            val attachedFile = AttachedFile().apply {
                uniqueId = fileName
                this.isVideo = isVideo
                isImage = !isVideo
                isCompressionRequired(true)
                isLocal = true
                setAttachmentUri(uri.toString())
            }
            val uriFileDescriptor = UriFileDescriptor()
            // A second query fills the descriptor. The name is split at its first dot, so
            // archive.tar.gz gives the name archive and the extension tar.gz, and a name with no
            // dot gets an empty extension.
            AppContext.instance.contentResolver.query(uri, null, null, null, null)?.use {
                val fileNameIndex = it.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                it.moveToFirst()
                val name: String = it.getString(fileNameIndex)
                if (name.contains(".")) {
                    uriFileDescriptor.fileName = name.substring(0, name.indexOf(".", 0))
                    uriFileDescriptor.fileExtenstion = name.substring(name.indexOf(".", 0) + 1)
                } else {
                    uriFileDescriptor.fileName = name
                    uriFileDescriptor.fileExtenstion = ""
                }
                uriFileDescriptor.fileSize = it.getLong(sizeIndex)
            }
            attachedFile.uriFileDescriptor = uriFileDescriptor

            // Videos begin in QueuedState, because startUpload hands them to the queue instead of
            // uploading them at once.
            if (isVideo) {
                attachedFile.mediaUploadState = QueuedState
            }
            imagesPresent.postValue(true)
            // The row and the model are added together, so later lookups by uniqueId find both.
            imageItems.add(newImageItem)
            fileItems.add(attachedFile)
            updateUploadState()
            startUpload(attachedFile, uri)
            // Posts the new size, which selectedCountData turns into the attached count.
            imageIndexChanged.postValue(imageItems.size)
        }
    }

    /**
     * Compares the URI string with each stored attachment URI, ignoring case and skipping files
     * that have no URI. An empty list gives false.
     */
    fun isAlreadyAttached(fileUri: Uri): Boolean {
        if (fileItems.isNotEmpty()) {
            for (i in fileItems.indices) {
                if (TextChecks.isNotEmpty(fileItems[i].getAttachmentUri()) && fileItems[i].getAttachmentUri().equals(
                        fileUri.toString(), true
                    )
                ) {
                    return true
                }
            }

            return false
        }
        return false
    }


    /**
     * Adds the preview rows, the pending browser files and the new files, then compares the total
     * with maxUploads. For example, 7 rows, 2 pending files and 2 new ones make 11, which is over
     * 10, so the method posts to limitExceeded and returns false.
     */
    fun canAddFiles(filesToBeAdded: Int): Boolean {
        if (imageItems.size + pendingFiles.size + filesToBeAdded > maxUploads) {
            limitExceeded.postValue(false)
            return false
        }
        return true
    }

    /**
     * Handles a picker result in one of three forms, checked in order: a JSON file-browser item
     * under fileresult, a plain data URI, or neither, which posts showVideoDialog. Nothing at all
     * happens when one more file would go past the limit.
     */
    fun handleFileResult(data: Intent) {
        if (canAddFiles(1)) {
            if (data.getStringExtra("fileresult") != null) {
                val fileObjectReceived =
                    Gson().fromJson(data.getStringExtra("fileresult"), FileItem2::class.java)
                // Duplicates are found by file id, ignoring case, and a file that is already
                // attached is silently skipped.
                val receivedId: String = fileObjectReceived.id
                var fileExists = false
                if (fileItems.isNotEmpty()) {
                    for (i in fileItems.indices) {
                        if (TextChecks.isNotEmpty(fileItems[i].fileId) && fileItems[i].fileId.equals(
                                receivedId, true
                            )
                        ) {
                            fileExists = true
                            break
                        }
                    }
                }
                if (!fileExists) {
                    // The uniqueId is the file id plus the current milliseconds. It also serves as
                    // filePath, because this file is not local.
                    val uniqueId: String = fileObjectReceived.id + System.currentTimeMillis()
                    fileObjectReceived.uniqueId = uniqueId
                    // The file is kept in pendingFiles for the limit count and in fileItems as an
                    // AttachedFile.
                    pendingFiles.add(fileObjectReceived)

                    val attachedFile = AttachedFile()
                    attachedFile.fileId = fileObjectReceived.id
                    attachedFile.isLocal = false
                    attachedFile.isImage =
                        app.util.AppUtils.isImageUrl(fileObjectReceived.fileExtension)
                    mediaUploader!!
                    attachedFile.isVideo =
                        MediaUploadQueue.isVideoExtension(fileObjectReceived.fileExtension)
                    // Drive links are marked as plain files, overriding the image and video flags
                    // set just above, so startUpload would take its generic file branch for them.
                    if (app.util.AppUtils.isGoogleDriveLink(fileObjectReceived.provider)) {
                        attachedFile.provider = "gdrive"
                        attachedFile.gdriveFileObject = fileObjectReceived
                        attachedFile.rootDirectory = fileObjectReceived.rootDirectory
                        attachedFile.isImage = false
                        attachedFile.isVideo = false
                    }
                    attachedFile.isCompressionRequired(false)
                    attachedFile.uniqueId = (uniqueId)
                    attachedFile.filePath = (uniqueId)
                    attachedFile.name = (fileObjectReceived.name)
                    attachedFile.title = (fileObjectReceived.title)
                    attachedFile.url = (fileObjectReceived.url)
                    attachedFile.type = (fileObjectReceived.type)
                    attachedFile.fileExtension = (fileObjectReceived.fileExtension)
                    fileItems.add(attachedFile)
                    driveFilesAdded.postValue(true)
                    pendingFileCount.postValue(pendingFiles.size)
                    // The new file already has a file id, so updateUploadState counts it as
                    // prepared.
                    updateUploadState()
                }
            } else if (data.dataString != null) {
                singlePick = false
                dismissedPicker = false
                val fileUri: Uri? = data.data
                if (fileUri != null) {
                    // true is passed as the first argument, marking this single file as the last
                    // of its batch.
                    addFileFromUri(true, fileUri, true)
                }
            } else {
                showVideoDialog.postValue(true)
            }
        } else {
            return
        }
    }

    /**
     * Adds a collection of files shared from gallery
     *
     * @param data data shared from gallery
     */
    fun handleGalleryResult(data: Intent) {
        var handled = false
        if (data.clipData != null) {
            val clipData = data.clipData
            handled = true
            // The whole batch is checked against the limit at once. If it does not fit, no item is
            // added.
            if (canAddFiles(clipData!!.itemCount)) {
                for (i in 0 until clipData.itemCount) {
                    val fileUri = clipData.getItemAt(i).uri
                    // Only the last item of the batch gets true as the first argument.
                    addFileFromUri(i == clipData.itemCount - 1, fileUri, false)
                }
            } else {
                return
            }
        }
        // A single pick arrives in data when clipData is absent. If neither is set, noDataEvent is
        // posted.
        if (!handled) {
            val fileUri = data.data
            if (fileUri != null) {
                singlePick = false
                dismissedPicker = false
                if (canAddFiles(1)) {
                    addFileFromUri(true, fileUri, false)
                } else {
                    return
                }
                handled = true
            }
            if (!handled) {
                noDataEvent.postValue(true)
            }
        }
    }

    /**
     * Observable.just takes a value that is already computed, so getfIleRealPath runs on the
     * calling thread. The result, the flags and the URI then reach ReplyUriConsumer on the main
     * thread.
     */
    fun addFileFromUri(filesSendable: Boolean, uri: Uri, dontCallSingleItem: Boolean) {
        run {
            Observable.just(
                FilePathUtils.getfIleRealPath(AppContext.instance, uri)
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReplyUriConsumer(dontCallSingleItem, this, uri, filesSendable, 2))
        }
    }

    /**
     * Returns true only when every attached file is prepared, meaning it has a non-empty fileId or
     * the object field that uploadImages also checks. Each unprepared file posts 2 again. For
     * example, three files where one lacks an id post 2 once and return false, and an empty list
     * posts 0.
     */
    fun updateUploadState(): Boolean {
        var preparedCount = 0
        if (fileItems.size > 0) {
            for (i in fileItems.indices) {
                if (fileItems[i].fileId!!.isNotEmpty() || fileItems[i].kalturaFileObject != null) {
                    preparedCount++
                } else {
                    hasUploadErrors = true
                    uploadState.postValue(2)
                }
                if (i == fileItems.size - 1 && preparedCount == fileItems.size) {
                    uploadState.postValue(1)
                    return true
                }
            }
        } else {
            hasUploadErrors = false
            uploadState.postValue(0)
        }
        return false
    }

    /**
     * Syncs the items added/removed externally from the Activity and the ViewModel
     *
     * @param data intent containing the added/removed files
     */
    fun syncFileResults(data: Intent) {
        // Both extras are read as JSON arrays. The added list is taken as the browser's whole
        // current selection, which is why pendingFiles is cleared before it is refilled.
        val addedFiles = Gson().fromJson(
            data.getStringExtra("fileresult"),
            Array<FileItem2>::class.java
        ).toList()
        val removedIds = Gson().fromJson(
            data.getStringExtra("fileresultRemoved"),
            Array<String>::class.java
        ).toList()
        pendingFiles.clear()
        // Removed ids are appended to deletedAttachments and do not replace earlier ones.
        deletedAttachments.addAll(removedIds)
        // Some files are still selected
        if (addedFiles.isNotEmpty()) {
            // Some of the selected files were deselected
            if (removedIds.isNotEmpty()) {
                // Remove the removed files from the list
                fileItems.removeAll(ListDiffUtils.findRemoved(fileItems, removedIds))
            }
        } else {
            // All were removed
            fileItems.removeAll(ListDiffUtils.findRemoved(fileItems, removedIds))
        }
        // When nothing is left selected, the count is posted as 0 and driveFilesAdded as false.
        if (addedFiles.isNotEmpty()) {
            pendingFiles.addAll(addedFiles)
            driveFilesAdded.postValue(true)
            pendingFileCount.postValue(pendingFiles.size)
        } else {
            pendingFileCount.postValue(0)
            driveFilesAdded.postValue(false)
        }
        updateUploadState()
    }



    /**
     * Removes the attached file with the given unique id.
     */
    fun removeFileById(uniqueId: String) {
        // Only the first case-insensitive match is removed, and a video is also dropped from the
        // queue. The preview row in imageItems is left to the caller, as removeImageAt shows.
        for (i in fileItems.indices) {
            if (fileItems[i]
                    .uniqueId.equals(uniqueId, true)
            ) {
                if (fileItems[i].isVideo && mediaUploader != null) {
                    MediaUploadQueue.removeMediaItem(fileItems[i])
                }

                fileItems.removeAt(i)
                updateUploadState()
                // The loop stops right after the removal, so the shifted indices are never read.
                break
            }
        }
    }

    /**
     * Removes the preview row at position together with its attached file, then posts the position
     * to imageIndexChanged and removedPosition. Any exception is reported and printed, not thrown.
     */
    fun removeImageAt(position: Int) {
        try {
            if (imageItems.size > 0) {
                if (imageItems.size >= position) {
                    val removed = imageItems[position]
                    if (removed != null) {
                        val uniqueId = removed.uniqueId
                        if (uniqueId != null) {
                            removeFileById(uniqueId)
                        }
                    }

                    imageItems.removeAt(position)
                    imageIndexChanged.postValue(position)
                    if (imageItems.size == 0) {
                        // imagesPresent turns false once the last preview has been removed.
                        imagesPresent.postValue(false)
                    }
                    removedPosition.postValue(position)
                }
            }
        } catch (ex: Exception) {
            ErrorReporter.report(ex)
            ex.printStackTrace()
        }
    }

    /**
     * Clears the failure flags on the matching preview row and starts the file again: videos go
     * back to the queue and images go through startUpload. A file that is neither an image nor a
     * video only gets the post of 2.
     */
    fun retryUpload(uniqueId: String) {
        for (i in fileItems.indices) {
            val attachedImagesFile = fileItems[i]
            if (attachedImagesFile.uniqueId.equals(uniqueId, true)) {
                uploadState.postValue(2)
                if (attachedImagesFile.isImage || attachedImagesFile.isVideo) {
                    for (x in imageItems.indices) {
                        val uploadState = imageItems[x]
                        if (uniqueId.equals(uploadState?.uniqueId, true)) {
                            if (uploadState != null) {
                                uploadState.isUploadingFailed = false
                                uploadState.isUploading = false
                                // The same object is stored back and its index is posted, so
                                // observers of imageIndexChanged learn which row changed.
                                imageItems[x] = uploadState
                                imageIndexChanged.postValue(x)
                                if (uploadState.isVideo) {
                                    if (mediaUploader != null) {
                                        MediaUploadQueue.queuePendingVideo(fileItems[i])
                                    }
                                } else {
                                    startUpload(fileItems[i], Uri.parse(fileItems[i].getAttachmentUri()))
                                }
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Called with a file whose mediaUploadState has changed. Rows are matched by exact uniqueId,
     * and the whole list is posted afterwards even when no row matched.
     */
    fun onMediaUploadProgress(mediaFileItems: AttachedFile) {
        // Mirrors the media upload state onto the matching image item
        for (i in imageItems.indices) {
            val uploadState = imageItems[i]
            if (uploadState?.uniqueId == mediaFileItems.uniqueId) {
                val mediaUploadState = mediaFileItems.mediaUploadState
                if (mediaUploadState != null && mediaUploadState is UploadedState) {
                    uploadState?.isUploaded = true
                    // the uploaded file's document, which the album's retry sends again
                    uploadState?.contentDocumentId = mediaFileItems.contentDocumentId
                    // Stores the row's index on the file before it is posted to mediaUploadUpdate.
                    mediaFileItems.albumMediaListPosition = i
                    uploadState?.isSecondApiProgress = true
                    // an uploaded image has no video entry
                    mediaFileItems.mediaParams?.let { uploadState?.kalturaId = it.id; uploadState?.kalturaStatus = it.status }
                    mediaUploadUpdate.postValue(mediaFileItems)
                } else if (mediaUploadState != null && mediaUploadState is UploadingState) {
                    val mediaIntermediateState = mediaUploadState.mediaInterMediateState
                    if (mediaIntermediateState is UploadingMedia) {
                        uploadState?.isUploadingStarted = true
                        uploadState?.progress = (mediaIntermediateState.progress)
                    } else if (mediaIntermediateState is StartedState) {
                        uploadState?.isUploadingStarted = true
                    }
                }
            }
        }
        itemsUpdated.postValue(imageItems)
    }


    /**
     * Marks every row with this uniqueId as failed and posts the list and the id. While
     * mediaUploader is set, it then lets the queue move on.
     */
    fun onUploadFailed(mediaFileItems: AttachedFile) {
        for (uploadState in imageItems) {
            if (uploadState?.uniqueId == mediaFileItems.uniqueId) {
                uploadState?.isUploadingFailed = true
            }
        }
        itemsUpdated.postValue(imageItems)
        errorData.postValue(mediaFileItems.uniqueId)
        if (mediaUploader != null) {
            MediaUploadQueue.advanceQueue()
        }
    }

    /**
     * Chooses the upload path by the kind of file: videos go to MediaUploadQueue, images are
     * processed into a new output file first, and all other files are loaded through
     * FilePathUtils.
     */
    fun startUpload(attachedImagesFile: AttachedFile, uri: Uri?) {
        // its row counts as started at once, so uploadImages does not start it a second time
        imageItems.firstOrNull { it?.uniqueId == attachedImagesFile.uniqueId }?.isUploadingStarted = true
        // Stays true until replaceMediaItem runs or updateUploadState finds the list empty.
        hasUploadErrors = true
        // For content URIs the extension comes from the content type, and otherwise from the path,
        // so /a/b.png gives png. A null uri falls back to jpg.
        val imageExtenstion = if (uri != null) {
            if (uri.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                val mime = MimeTypeMap.getSingleton()
                mime.getExtensionFromMimeType(AppContext.instance.contentResolver.getType(uri))
            } else {
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
            }
        } else {
            "jpg"
        }
        if (attachedImagesFile.isVideo) {
            if (mediaUploader != null) {
                MediaUploadQueue.addMediaItem(attachedImagesFile)
            }
        } else if (attachedImagesFile.isImage) {
            val imageProcessor = ImageProcessor()
            // The output file uses the extension that ImageProcessor returns, which can differ
            // from the source extension.
            val newImageExtension =
                ImageProcessor.getImageExtension(imageExtenstion)
            val outputFile =
                MediaFiles.getOutputMediaFile(newImageExtension)
            // The processing is deferred and runs on the io scheduler. Its result goes to
            // DispatchLambda with this ViewModel and the file, and errors go to
            // ErrorCallbackLambda.
            val disposable: Disposable =
                Flowable.defer(
                    t_2(
                        imageProcessor,
                        uri, imageExtenstion, outputFile.path, 3
                    )
                )
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(app.content6.FunctionConsumer(7, DispatchLambda(7, this, attachedImagesFile)),
                        ErrorCallbackLambda.INSTANCE)
            disposables22.add(disposable)
        } else {
            // Other files are read from their stored attachment URI instead of the uri argument,
            // and FileUploadObserver receives the loaded result.
            val fileUri = Uri.parse(attachedImagesFile.attachmentUri)
            FilePathUtils.loadFile(fileUri)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(FileUploadObserver(this, attachedImagesFile, 2))
        }
    }

    /** Uploads [file], the local copy of [attachedFile], and collects the reply for that attachment. */
    fun uploadFile(file: File, attachedFile: AttachedFile) {
        // The coroutine belongs to viewModelScope, so it is cancelled with that scope when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            UploadFileLambda(this@AttachmentViewModel, file, attachedFile).invoke(this)
        }
    }

    /**
     * Takes back a finished upload. It clears hasUploadErrors, has the queue delete the files and
     * advance, swaps in the model with the same uniqueId, copies its state onto the preview row
     * and recomputes the upload state.
     */
    fun replaceMediaItem(mediaFileItems: AttachedFile) {
        hasUploadErrors = false
        if (mediaUploader != null) {
            MediaUploadQueue.deleteMediaFiles(mediaFileItems)
        }
        if (mediaUploader != null) {
            MediaUploadQueue.advanceQueue()
        }
        // Replace the stored item that has the same unique id
        var index = -1
        // The loop does not stop at the first match, so the last match wins.
        for (i in fileItems.indices) {
            if (fileItems[i].uniqueId == mediaFileItems.uniqueId) {
                index = i
            }
        }
        // Only an existing entry is replaced. An unknown uniqueId leaves fileItems unchanged, but
        // the row and state updates below still run.
        if (index != -1) {
            fileItems[index] = mediaFileItems
        }
        onMediaUploadProgress(mediaFileItems)
        updateUploadState()
    }

    companion object {
        @JvmStatic
        fun onConnectionChanged(vm: AttachmentViewModel, connected: Boolean) {
            if (connected) {
                if (vm.dismissedPicker) vm.showVideoDialog.postValue(true)
                if (vm.singlePick) vm.pickErrorEvent.postValue(true)
            }
        }
    }
}
