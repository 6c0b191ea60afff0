/*
 * Takes the UriFileDescriptor of a picked attachment from an Rx stream and records it with
 * whichever reply screen, post composer or attachment view model built the observer. onNext casts
 * each item and passes it to handleDescriptor, which branches first on controller and then on
 * isFullAttachmentFlow. The full flow builds a file-list item plus an AttachedFile, and adds an
 * upload-state entry for images and videos; the other flow checks size and format before adding a
 * media entry. Every branch casts the untyped replyFragment field to the host type for its
 * controller value, so the two must agree when the observer is built. Entries made for one pick
 * share a uniqueId that links the list item, the AttachedFile and the upload state.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply

import app.util.AppUtils
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.feed.UriFileDescriptor
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.model.feed.FileUploadState
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity
import io.reactivex.observers.DisposableObserver
import io.AnalyticsTracker
import files.FileItem2
import app.home2.ViewUtils
import app.upload.kaltura.UploadQueueManager
import app.api.response3.BoxItem
import util.DrawableUtils
import bindingutils.BindingAdapters
import app.data2.SettingsStore
import app.upload2.MediaUploadQueue

/**
 * Turns the UriFileDescriptor of a picked attachment into attachment entries on the reply screen,
 * the post composer or one of the attachment view models, chosen by [controller].
 */
class ReplyUriConsumer(
    @JvmField val controller: Int, // 0 = ReplyFragment, 1 = WritePostActivity, 2 = feed attachment view model, else zeus attachment view model
    @JvmField val uri: Uri,
    @JvmField val replyFragment: Any?,
    @JvmField val isFullAttachmentFlow: Boolean,
    @JvmField val hasPendingResult: Boolean
) : DisposableObserver<Any>() {

    /**
     * Secondary constructor that takes arguments in a different order and stores the ViewModel in
     * replyFragment. handleDescriptor later casts that field according to controller, so
     * controller must match the kind of view model passed in. A value of 0 or 1 would make the
     * cast fail.
     */
    constructor(
        isFullAttachmentFlow: Boolean,
        viewModel: ViewModel,
        uri: Uri,
        hasPendingResult: Boolean,
        controller: Int
    ) : this(controller, uri, viewModel, isFullAttachmentFlow, hasPendingResult)

    /**
     * A null descriptor is only handled in the full attachment flow: nothing is added for
     * controller 0, showFileNotSupported runs for 1, noDataEvent is posted for 2 and
     * cancelledEvent for any other value. The other flow reads the descriptor with !!, so it
     * requires a non-null descriptor; a null one throws NullPointerException before any state
     * changes.
     */
    fun handleDescriptor(descriptor: UriFileDescriptor?) {
        // Reply screen branch. The progress dialog is dismissed before anything else, so every
        // exit below, including the early returns, leaves it closed.
        if (controller == 0) {
            val replyFragment = replyFragment as ReplyFragment
            if (replyFragment.progressDialog.isShowing) {
                replyFragment.progressDialog.dismiss()
            }
            // attachedFiles2 collects AttachedFile entries. attachedFiles, used further down, is a
            // separate list of FileItem2 entries for non-media files only, and it also drives the
            // label count.
            val attachedFiles = replyFragment.attachedFiles2
            if (isFullAttachmentFlow) {
                val fileItem = FileItem2()
                if (descriptor != null) {
                    var isImage: Boolean
                    // A remote uri counts as an image without reading any path. For a local uri,
                    // the file path resolved through the fragment's context decides. An image item
                    // also gets the uri string as its thumbnail url.
                    val isRemote = BindingAdapters.isRemoteUri(uri)
                    if (isRemote || AppUtils.isImageUrl(
                            BindingAdapters.getFilePathFromUri(replyFragment.context, uri)
                        )
                    ) {
                        fileItem.isImage = true
                        isImage = true
                        fileItem.imgTHUMB240BY180URL = uri.toString()
                    } else {
                        fileItem.isImage = false
                        isImage = false
                    }
                    val fileExtension = descriptor.fileExtenstion
                    val fileSize = descriptor.fileSize
                    fileItem.type = fileExtension
                    var isVideo: Boolean
                    val analyticsTracker = AnalyticsTracker.getInstance()
                    // A file counts as a video only when the native video flag is on and the
                    // extension passes isVideoExtension. With the flag off, a video file is
                    // treated like any other document.
                    if (analyticsTracker.isNativeVideoEnabled) {
                        if (MediaUploadQueue.isVideoExtension(fileExtension)) {
                            fileItem.isVideo = true
                            isVideo = true
                        } else {
                            isVideo = false
                            fileItem.isVideo = false
                        }
                    } else {
                        isVideo = false
                        fileItem.isVideo = false
                    }
                    // Only videos go through the isOverOneSecond check on the descriptor's size.
                    // When it is true, the too-large dialog is shown and the method returns before
                    // any list or view is changed.
                    if (isVideo && MediaUploadQueue.isOverOneSecond(fileSize)) {
                        replyFragment.showFileTooLargeDialog()
                        return
                    }
                    val displayName = descriptor.fileName
                    val timestamp = System.currentTimeMillis()
                    // The id is the display name followed by the current milliseconds, with no
                    // separator: "clip.mp4" at time 12345 gives "clip.mp412345". The same id goes
                    // on the FileItem2, the AttachedFile and the FileUploadState so they can be
                    // matched later.
                    val uniqueId = "$displayName$timestamp"
                    fileItem.title = descriptor.fileName
                    fileItem.filepath = descriptor.filePath
                    // fileSize is capped at Int.MAX_VALUE before it is turned to Int, so a larger
                    // size neither throws nor wraps.
                    fileItem.size = descriptor.fileSize.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                    // "local" tags the list item as a file picked from the device rather than one
                    // from a remote source.
                    fileItem.fileType = "local"
                    fileItem.uniqueId = uniqueId
                    val attachedFile = AttachedFile()
                    attachedFile.uniqueId = uniqueId
                    attachedFile.isLocal = true
                    attachedFile.filePath = descriptor.filePath
                    attachedFile.isImage = isImage
                    attachedFile.isVideo = isVideo
                    attachedFile.uriFileDescriptor = descriptor
                    // The image flag is passed on, so images and non-images are marked differently
                    // for compression.
                    attachedFile.isCompressionRequired(fileItem.isImage)
                    attachedFile.attachmentUri = uri.toString()
                    // The AttachedFile is added for every accepted pick. Only the display entry
                    // below differs between media and documents.
                    attachedFiles.add(attachedFile)
                    // Images and videos go to mediaItems and the preview strip, whose adapter is
                    // refreshed. Other files go to the document list and show the file attachment
                    // layout.
                    if (attachedFile.isVideo || attachedFile.isImage) {
                        val fileUploadState = FileUploadState()
                        fileUploadState.url = uri.toString()
                        fileUploadState.isVideo = isVideo
                        fileUploadState.isVideo = isVideo
                        fileUploadState.isUploading = false
                        fileUploadState.uniqueId = uniqueId
                        replyFragment.mediaItems.add(fileUploadState)
                        replyFragment.attachmentPreviewLayout.setVisibility(View.VISIBLE)
                        replyFragment.attachmentCounter.notifyDataSetChanged()
                    } else {
                        replyFragment.attachedFiles.add(fileItem)
                        replyFragment.fileAttachmentLayout.setVisibility(View.VISIBLE)
                    }
                    // The label uses the plural string only when the document list holds two or
                    // more items. Zero or one gives the singular string, so a pick that added only
                    // media still rewrites the label. appendListSize receives the list, the
                    // builder ending in " (", and the closing ")" to finish the text.
                    if (replyFragment.attachedFiles.size > 1) {
                        val builder = StringBuilder()
                        (builder.append(replyFragment.resources.getString(R.string.common_file_attached)).append(" ")
                            .append(replyFragment.resources.getString(R.string.common_attached_file_plural)))
                            .append(" (")
                        val attachedFileList = replyFragment.attachedFiles
                        val label = ViewUtils.appendListSize(attachedFileList, builder, ")")
                        replyFragment.attachedFileLabel.setText(label)
                    } else {
                        val builder = StringBuilder()
                        (builder.append(replyFragment.resources.getString(R.string.common_file_attached)).append(" ")
                            .append(replyFragment.resources.getString(R.string.common_attached_file_sigular)))
                            .append(" (")
                        val attachedFileList = replyFragment.attachedFiles
                        val label = ViewUtils.appendListSize(attachedFileList, builder, ")")
                        replyFragment.attachedFileLabel.setText(label)
                    }
                    // submitReplyIfReady runs before attachMedia hands the AttachedFile and uri to
                    // the fragment. Both run for media and documents alike.
                    replyFragment.submitReplyIfReady()
                    replyFragment.attachMedia(attachedFile, uri)
                    return
                }
                // The full flow with a null descriptor ends here, with the dialog already
                // dismissed and nothing added.
                return
            }
            val fileSize = descriptor!!.fileSize
            // A size that trips isOverOneSecond only sets isPendingPost. No entry is added, and
            // handlePendingResult below still runs.
            if (MediaUploadQueue.isOverOneSecond(fileSize)) {
                replyFragment.isPendingPost = true
            } else {
                // The pick is accepted if its resolved path looks like an image or its extension
                // is a video extension. The media kind is then taken from the content resolver's
                // MIME type, not from those checks.
                val isImageFile = AppUtils.isImageUrl(
                    BindingAdapters.getFilePathFromUri(replyFragment.context, uri)
                )
                if (isImageFile || MediaUploadQueue.isVideoExtension(descriptor.fileExtenstion)) {
                    val displayName = descriptor.fileName
                    val timestamp = System.currentTimeMillis()
                    val uniqueId = "$displayName$timestamp"
                    val fileUploadState = FileUploadState()
                    fileUploadState.url = uri.toString()
                    // context!! throws if the fragment has no context when the result arrives.
                    val mimeType = replyFragment.context!!.contentResolver.getType(uri)
                    var isVideo = false
                    var isImage = false
                    // The kind is found by substring: "video/mp4" gives isVideo true and isImage
                    // false. A null MIME type leaves both false even though the file was accepted
                    // above.
                    if (mimeType != null) {
                        isVideo = mimeType.contains("video")
                        isImage = mimeType.contains("image")
                    }
                    fileUploadState.isVideo = isVideo
                    fileUploadState.isUploading = false
                    fileUploadState.uniqueId = uniqueId
                    val attachedFile = AttachedFile()
                    attachedFile.uniqueId = uniqueId
                    attachedFile.isLocal = true
                    attachedFile.isVideo = isVideo
                    attachedFile.isImage = isImage
                    // Compression is always requested in this flow, whatever the MIME type says.
                    attachedFile.isCompressionRequired(true)
                    attachedFile.attachmentUri = uri.toString()
                    attachedFile.uriFileDescriptor = descriptor
                    replyFragment.attachmentPreviewLayout.setVisibility(View.VISIBLE)
                    replyFragment.mediaItems.add(fileUploadState)
                    attachedFiles.add(attachedFile)
                    replyFragment.submitReplyIfReady()
                    replyFragment.attachMedia(attachedFile, uri)
                    replyFragment.attachmentCounter.notifyDataSetChanged()
                } else {
                    // An unsupported format only sets isFormatSupported. No entry is added, and
                    // handlePendingResult still runs.
                    replyFragment.isFormatSupported = true
                }
            }
            // This runs after each of the three outcomes of the non-full flow and passes
            // hasPendingResult through unchanged.
            ReplyFragment.handlePendingResult(replyFragment, hasPendingResult)
            return
        }
        // Post composer branch. There is no progress dialog to dismiss here.
        // containsAttachment(uri) turns a repeat pick of the same uri into a no-op.
        if (controller == 1) {
            val activity = replyFragment as WritePostActivity
            if (isFullAttachmentFlow) {
                val fileItem = FileItem2()
                if (descriptor != null) {
                    if (!activity.containsAttachment(uri)) {
                        var isImage: Boolean
                        val isRemote = BindingAdapters.isRemoteUri(uri)
                        if (isRemote || AppUtils.isImageUrl(BindingAdapters.getFilePathFromUri(activity, uri))) {
                            fileItem.isImage = true
                            isImage = true
                            fileItem.imgTHUMB240BY180URL = uri.toString()
                        } else {
                            fileItem.isImage = false
                            isImage = false
                        }
                        val fileExtension = descriptor.fileExtenstion
                        val fileSize = descriptor.fileSize
                        fileItem.type = fileExtension
                        // isVideo starts false and is set true only when both the flag and the
                        // extension check pass.
                        var isVideo = false
                        if (AnalyticsTracker.getInstance().isNativeVideoEnabled) {
                            if (MediaUploadQueue.isVideoExtension(fileExtension)) {
                                fileItem.isVideo = true
                                isVideo = true
                            } else {
                                fileItem.isVideo = false
                            }
                        } else {
                            fileItem.isVideo = false
                        }
                        if (isVideo && MediaUploadQueue.isOverOneSecond(fileSize)) {
                            activity.showFileTooLargeDialog()
                            return
                        }
                        val displayName = descriptor.fileName
                        val timestamp = System.currentTimeMillis()
                        val uniqueId = "$displayName$timestamp"
                        fileItem.title = descriptor.fileName
                        fileItem.filepath = descriptor.filePath
                        fileItem.size = descriptor.fileSize.toInt()
                        fileItem.fileType = "local"
                        fileItem.uniqueId = uniqueId
                        val attachedFile = AttachedFile()
                        attachedFile.uniqueId = uniqueId
                        attachedFile.isLocal = true
                        attachedFile.filePath = descriptor.filePath
                        attachedFile.isImage = isImage
                        attachedFile.isVideo = isVideo
                        attachedFile.uriFileDescriptor = descriptor
                        attachedFile.isCompressionRequired(fileItem.isImage)
                        attachedFile.attachmentUri = uri.toString()
                        activity.attachmentList.add(attachedFile)
                        if (attachedFile.isVideo || attachedFile.isImage) {
                            val fileUploadState = FileUploadState()
                            fileUploadState.url = uri.toString()
                            fileUploadState.isVideo = isVideo
                            fileUploadState.isVideo = isVideo
                            fileUploadState.isUploading = false
                            fileUploadState.uniqueId = uniqueId
                            activity.mediaItems.add(fileUploadState)
                            activity.attachmentPreviewLayout.setVisibility(View.VISIBLE)
                            // The new entry was appended, so its position is the last index: after
                            // a third media item, size 3 gives position 2.
                            activity.attachmentAdapter.notifyItemInserted(activity.mediaItems.size - 1)
                        } else {
                            activity.fileItems.add(fileItem)
                            activity.fileAttachmentLayout.setVisibility(View.VISIBLE)
                        }
                        // The singular or plural choice counts fileItems, the composer's document
                        // list, in the same way as the reply screen does.
                        if (activity.fileItems.size > 1) {
                            val builder = StringBuilder()
                            (builder.append(activity.resources.getString(R.string.common_file_attached)).append(" ")
                                .append(activity.resources.getString(R.string.common_attached_file_plural)))
                                .append(" (")
                            val label = ViewUtils.appendListSize(activity.fileItems, builder, ")")
                            activity.attachedFileLabel.setText(label)
                        } else {
                            val builder = StringBuilder()
                            (builder.append(activity.resources.getString(R.string.common_file_attached)).append(" ")
                                .append(activity.resources.getString(R.string.common_attached_file_sigular)))
                                .append(" (")
                            val label = ViewUtils.appendListSize(activity.fileItems, builder, ")")
                            activity.attachedFileLabel.setText(label)
                        }
                        activity.submitPostIfReady()
                        activity.attachMedia(attachedFile, uri)
                    }
                } else {
                    // A null descriptor in the full flow is reported as an unsupported file.
                    activity.showFileNotSupported()
                }
            } else {
                // An already attached uri skips everything, including the call to
                // showAttachmentErrors.
                if (!activity.containsAttachment(uri)) {
                    val fileSize = descriptor!!.fileSize
                    // showAttachmentErrors runs on every outcome below, after isFileTooLarge or
                    // isFormatNotSupported has been set or the media has been added.
                    if (MediaUploadQueue.isOverOneSecond(fileSize)) {
                        activity.isFileTooLarge = true
                        WritePostActivity.showAttachmentErrors(activity, hasPendingResult)
                    } else {
                        // A file is rejected only when it is neither an image by path nor a video
                        // by extension. The early return keeps the rejected pick away from
                        // addMediaAttachment.
                        if (!AppUtils.isImageUrl(BindingAdapters.getFilePathFromUri(activity, uri))
                            && !MediaUploadQueue.isVideoExtension(descriptor.fileExtenstion)
                        ) {
                            activity.isFormatNotSupported = true
                            WritePostActivity.showAttachmentErrors(activity, hasPendingResult)
                            return
                        }
                        // addMediaAttachment receives the uri and descriptor and builds the media
                        // entry itself, unlike the full flow, which builds its entries here.
                        activity.addMediaAttachment(uri, descriptor)
                        WritePostActivity.showAttachmentErrors(activity, hasPendingResult)
                    }
                }
            }
            return
        }
        // Feed attachment view model branch. Results are reported through LiveData fields rather
        // than by touching views directly.
        if (controller == 2) {
            if (isFullAttachmentFlow) {
                val viewModel = replyFragment as app.attachments.AttachmentViewModel
                val fileItem = FileItem2()
                if (descriptor != null) {
                    if (!viewModel.isAlreadyAttached(uri)) {
                        val isRemote = BindingAdapters.isRemoteUri(uri)
                        // The image test uses the uri's own path through getUriPath, with no
                        // context needed.
                        if (isRemote || AppUtils.isImageUrl(BindingAdapters.getUriPath(uri))) {
                            fileItem.isImage = true
                            fileItem.imgTHUMB240BY180URL = uri.toString()
                        } else {
                            fileItem.isImage = false
                        }
                        fileItem.type = descriptor.fileExtenstion
                        // A pick counts as a video only with the native video flag on, a non-null
                        // mediaUploader and a video extension. Only then is isOverOneSecond
                        // checked; a true result posts showVideoDialog and nothing is added.
                        if (AnalyticsTracker.getInstance().isNativeVideoEnabled
                            && viewModel.mediaUploader != null
                            && MediaUploadQueue.isVideoExtension(descriptor.fileExtenstion)
                        ) {
                            fileItem.isVideo = true
                            if (viewModel.mediaUploader != null && MediaUploadQueue.isOverOneSecond(descriptor.fileSize)) {
                                viewModel.showVideoDialog.postValue(true)
                                return
                            }
                        } else {
                            fileItem.isVideo = false
                        }
                        val displayName = descriptor.fileName
                        val timestamp = System.currentTimeMillis()
                        val uniqueId = "$displayName$timestamp"
                        fileItem.title = descriptor.fileName
                        fileItem.filepath = descriptor.filePath
                        fileItem.size = descriptor.fileSize.toInt()
                        fileItem.fileType = "local"
                        fileItem.uniqueId = uniqueId
                        val attachedFile = AttachedFile()
                        attachedFile.uniqueId = uniqueId
                        attachedFile.isLocal = true
                        attachedFile.filePath = descriptor.filePath
                        attachedFile.isImage = fileItem.isImage
                        attachedFile.isVideo = fileItem.isVideo
                        attachedFile.uriFileDescriptor = descriptor
                        attachedFile.isCompressionRequired(fileItem.isImage)
                        attachedFile.attachmentUri = uri.toString()
                        // Each target list is nullable and added to with ?., so a null list
                        // silently skips that add. updateUploadState and startUpload still run.
                        viewModel.fileItems?.add(attachedFile)
                        val documentFiles = viewModel.pendingFiles
                        if (attachedFile.isVideo || attachedFile.isImage) {
                            val fileUploadState = FileUploadState()
                            fileUploadState.url = uri.toString()
                            fileUploadState.isVideo = attachedFile.isVideo
                            fileUploadState.isUploading = false
                            fileUploadState.uniqueId = uniqueId
                            val imageFiles = viewModel.imageItems
                            imageFiles?.add(fileUploadState)
                            viewModel.imagesPresent.postValue(true)
                            // imageIndexChanged is assigned through value, not postValue, so it
                            // updates at once and, under LiveData's rules, this call must happen
                            // on the main thread. The value is the new count of image items.
                            imageFiles?.size?.let { viewModel.imageIndexChanged.value = it }
                        } else {
                            documentFiles?.add(fileItem)
                            viewModel.driveFilesAdded.postValue(true)
                        }
                        // pendingFileCount is posted after both media and document picks, using
                        // the document list's size.
                        documentFiles?.size?.let { viewModel.pendingFileCount.postValue(it) }
                        // The upload state is refreshed before startUpload receives the
                        // AttachedFile and uri.
                        viewModel.updateUploadState()
                        viewModel.startUpload(attachedFile, uri)
                    }
                } else {
                    // A null descriptor in the full flow posts noDataEvent and adds nothing.
                    viewModel.noDataEvent.postValue(true)
                }
            } else {
                val viewModel = replyFragment as app.attachments.AttachmentViewModel
                if (!viewModel.isAlreadyAttached(uri)) {
                    // The size check applies only when mediaUploader is set. A true result sets
                    // dismissedPicker and goes straight to onConnectionChanged without adding
                    // anything.
                    if (viewModel.mediaUploader != null && MediaUploadQueue.isOverOneSecond(descriptor!!.fileSize)) {
                        viewModel.dismissedPicker = true
                        app.attachments.AttachmentViewModel.onConnectionChanged(viewModel, hasPendingResult)
                    } else if (!AppUtils.isImageUrl(BindingAdapters.getUriPath(uri))
                        && viewModel.mediaUploader != null
                        && !MediaUploadQueue.isVideoExtension(descriptor!!.fileExtenstion)
                    ) {
                        // A format is rejected only while mediaUploader is non-null. Without an
                        // uploader, any file falls through to the media branch below.
                        viewModel.singlePick = true
                        app.attachments.AttachmentViewModel.onConnectionChanged(viewModel, hasPendingResult)
                    } else {
                        if (!viewModel.isAlreadyAttached(uri)) {
                            val displayName = descriptor!!.fileName
                            val timestamp = System.currentTimeMillis()
                            val uniqueId = "$displayName$timestamp"
                            val fileUploadState = FileUploadState()
                            fileUploadState.url = uri.toString()
                            val resolver = viewModel.contentResolver
                            // contentResolver is nullable. A null resolver or an unknown type
                            // leaves both isVideo and isImage false, and the entry is still added
                            // and uploaded.
                            val mimeType = resolver?.getType(uri)
                            var isVideo = false
                            var isImage = false
                            if (mimeType != null) {
                                isVideo = mimeType.contains("video")
                                isImage = mimeType.contains("image")
                            }
                            fileUploadState.isVideo = isVideo
                            fileUploadState.isUploading = false
                            fileUploadState.uniqueId = uniqueId
                            val attachedFile = AttachedFile()
                            attachedFile.uniqueId = uniqueId
                            attachedFile.isLocal = true
                            attachedFile.isVideo = isVideo
                            attachedFile.isImage = isImage
                            attachedFile.isCompressionRequired(true)
                            attachedFile.attachmentUri = uri.toString()
                            attachedFile.uriFileDescriptor = descriptor
                            // imagesPresent is posted before the item is added, but postValue
                            // delivers on the main thread later, so observers see the list after
                            // this block.
                            viewModel.imagesPresent.postValue(true)
                            val imageFiles = viewModel.imageItems
                            imageFiles?.add(fileUploadState)
                            viewModel.fileItems?.add(attachedFile)
                            viewModel.updateUploadState()
                            viewModel.startUpload(attachedFile, uri)
                            imageFiles?.size?.let { viewModel.imageIndexChanged.value = it }
                        }
                        // onConnectionChanged runs after the media branch just as it does after
                        // the two rejections, with hasPendingResult passed through.
                        app.attachments.AttachmentViewModel.onConnectionChanged(viewModel, hasPendingResult)
                    }
                }
            }
            return
        }
        // Any controller value other than 0, 1 or 2 lands here. The same two flows run against
        // app.attach.AttachmentViewModel, with BoxItem and the zeus model's AttachedFile and
        // UploadItem types.
        if (isFullAttachmentFlow) {
            val viewModel = replyFragment as app.attach.AttachmentViewModel
            val boxItem = BoxItem()
            if (descriptor != null) {
                val containsAttachment = viewModel.containsAttachment(uri)
                if (!containsAttachment) {
                    val isRemote = DrawableUtils.isRemoteUri(uri)
                    if (isRemote || AppUtils.isImageUrl(DrawableUtils.getUriPath(uri))) {
                        boxItem.isImage = true
                        boxItem.imgTHUMB240BY180URL = uri.toString()
                    } else {
                        boxItem.isImage = false
                    }
                    boxItem.type = descriptor.fileExtenstion
                    val settingsStore = SettingsStore.getPrefsInstance()
                    // Here the native video flag comes from SettingsStore, and the video checks
                    // come from UploadQueueManager instead of MediaUploadQueue.
                    if (settingsStore.isNativeVideoEnabled
                        && viewModel.mediaHelper != null
                        && UploadQueueManager.isVideoExtension(descriptor.fileExtenstion)
                    ) {
                        boxItem.isVideo = true
                        if (viewModel.mediaHelper != null && UploadQueueManager.isOverOneSecond(descriptor.fileSize)) {
                            // An oversized video posts retryEvent and returns before anything is
                            // added.
                            viewModel.retryEvent.postValue(true)
                            return
                        }
                    } else {
                        boxItem.isVideo = false
                    }
                    val displayName = descriptor.fileName
                    val timestamp = System.currentTimeMillis()
                    val uniqueId = "$displayName$timestamp"
                    boxItem.title = descriptor.fileName
                    boxItem.filepath = descriptor.filePath
                    boxItem.size = descriptor.fileSize.toInt()
                    boxItem.fileType = "local"
                    boxItem.uniqueId = uniqueId
                    val attachedFile = com.oblalin.aurora.zeus.model.feed.AttachedFile()
                    attachedFile.uniqueId = uniqueId
                    attachedFile.isLocal = true
                    attachedFile.filePath = descriptor.filePath
                    attachedFile.isImage = boxItem.isImage
                    attachedFile.isVideo = boxItem.isVideo
                    attachedFile.uriFileDescriptor = descriptor
                    attachedFile.isCompressionRequired(boxItem.isImage)
                    attachedFile.attachmentUri = uri.toString()
                    // Each list is nullable, so a missing list drops that add while the events,
                    // status update and upload still run.
                    viewModel.attachedFiles?.add(attachedFile)
                    val documentFiles = viewModel.documentFiles
                    if (attachedFile.isVideo || attachedFile.isImage) {
                        val uploadItem = com.oblalin.aurora.zeus.model.feed.UploadItem()
                        uploadItem.url = uri.toString()
                        uploadItem.isVideo = attachedFile.isVideo
                        uploadItem.isUploading = false
                        uploadItem.uniqueId = uniqueId
                        val imageFiles = viewModel.imageFiles
                        imageFiles?.add(uploadItem)
                        viewModel.imageAddedEvent.postValue(true)
                        imageFiles?.size?.let { viewModel.imageCountEvent.postValue(it) }
                    } else {
                        documentFiles?.add(boxItem)
                        viewModel.documentAddedEvent.postValue(true)
                    }
                    // documentCountEvent is posted after both media and document picks.
                    documentFiles?.size?.let { viewModel.documentCountEvent.postValue(it) }
                    viewModel.updateUploadStatus()
                    viewModel.uploadAttachment(attachedFile, uri)
                    // Both returns end the full flow; the second covers a uri that is already
                    // attached.
                    return
                }
                return
            }
            // A null descriptor posts cancelledEvent.
            viewModel.cancelledEvent.postValue(true)
            return
        }
        val viewModel = replyFragment as app.attach.AttachmentViewModel
        if (!viewModel.containsAttachment(uri)) {
            // Oversized files are checked only when mediaHelper is set. A true result sets
            // isLocalFileSelected and calls onConnectivityChanged without adding an entry.
            if (viewModel.mediaHelper != null && UploadQueueManager.isOverOneSecond(descriptor!!.fileSize)) {
                viewModel.isLocalFileSelected = true
                app.attach.AttachmentViewModel.onConnectivityChanged(viewModel, hasPendingResult)
            } else if (!AppUtils.isImageUrl(DrawableUtils.getUriPath(uri))
                && viewModel.mediaHelper != null
                && !UploadQueueManager.isVideoExtension(descriptor!!.fileExtenstion)
            ) {
                // An unsupported format sets isRemoteFileSelected. Like the size case, this needs
                // a non-null mediaHelper.
                viewModel.isRemoteFileSelected = true
                app.attach.AttachmentViewModel.onConnectivityChanged(viewModel, hasPendingResult)
            } else {
                if (!viewModel.containsAttachment(uri)) {
                    val displayName = descriptor!!.fileName
                    val timestamp = System.currentTimeMillis()
                    val uniqueId = "$displayName$timestamp"
                    val uploadItem = com.oblalin.aurora.zeus.model.feed.UploadItem()
                    uploadItem.url = uri.toString()
                    val resolver = viewModel.contentResolver
                    // As in the feed branch, a null resolver or MIME type leaves both flags false
                    // while the item is still added.
                    val mimeType = resolver?.getType(uri)
                    var isVideo = false
                    var isImage = false
                    if (mimeType != null) {
                        isVideo = mimeType.contains("video")
                        isImage = mimeType.contains("image")
                    }
                    uploadItem.isVideo = isVideo
                    uploadItem.isUploading = false
                    uploadItem.uniqueId = uniqueId
                    val attachedFile = com.oblalin.aurora.zeus.model.feed.AttachedFile()
                    attachedFile.uniqueId = uniqueId
                    attachedFile.isLocal = true
                    attachedFile.isVideo = isVideo
                    attachedFile.isImage = isImage
                    attachedFile.isCompressionRequired(true)
                    attachedFile.attachmentUri = uri.toString()
                    attachedFile.uriFileDescriptor = descriptor
                    viewModel.imageAddedEvent.postValue(true)
                    val imageFiles = viewModel.imageFiles
                    imageFiles?.add(uploadItem)
                    viewModel.attachedFiles?.add(attachedFile)
                    viewModel.updateUploadStatus()
                    viewModel.uploadAttachment(attachedFile, uri)
                    // imageCountEvent is posted with the image list's size after the upload has
                    // been started.
                    imageFiles?.size?.let { viewModel.imageCountEvent.postValue(it) }
                }
                // This runs whether or not the inner check added an entry. It does not run when
                // the uri was already attached.
                app.attach.AttachmentViewModel.onConnectivityChanged(viewModel, hasPendingResult)
            }
        }
    }

    /**
     * Each stream item is cast to UriFileDescriptor?, so an item of any other type throws
     * ClassCastException before handleDescriptor runs.
     */
    override fun onNext(uriFileDescriptor: Any) {
        handleDescriptor(uriFileDescriptor as UriFileDescriptor?)
    }

    /**
     * Only the reply screen reacts to an error, by closing its progress dialog. For every other
     * controller value the error is ignored here.
     */
    override fun onError(th: Throwable) {
        if (controller == 0) {
            val replyFragment = replyFragment as ReplyFragment
            if (replyFragment.progressDialog.isShowing) {
                replyFragment.progressDialog.dismiss()
            }
            return
        }
    }

    /**
     * The isShowing check matters because handleDescriptor has usually closed the dialog already.
     * Other controller values do nothing on completion.
     */
    override fun onComplete() {
        if (controller == 0) {
            val replyFragment = replyFragment as ReplyFragment
            if (replyFragment.progressDialog.isShowing) {
                replyFragment.progressDialog.dismiss()
            }
        }
    }
}
