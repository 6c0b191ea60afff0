/*
 * Applies the results of attachment-picking streams to either a reply screen or a post-writing
 * screen, chosen by kind. onNext sends a file descriptor to handleFileSelected or a path string to
 * handlePathSelected. onComplete and onError only close the host's upload progress dialog.
 * handleFileSelected closes that dialog too, then validates the picked file, records it in the
 * host's lists and starts its upload or hands it to the host. handlePathSelected starts the upload
 * of an already recorded attachment from a local path, converting it with toCoreAttachment for the
 * post screen. Every handler reads the host and the attachment from the wrapped Runnable, so its
 * class must fit the kind.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.net.Uri;
import android.view.View;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.feed.UriFileDescriptor;
import com.oblalin.aurora.sfcore.UiTaskRunnable;
import com.oblalin.aurora.zeus.model.feed.AttachedFile;
import com.oblalin.aurora.zeus.model.feed.UploadItem;
import com.oblalin.aurora.sfcore.model.feed.FileUploadState;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedDispatchRunnable;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;

import app.api.response3.BoxItem;
import files.FileItem2;
import app.data2.SettingsStore;
import app.home2.ViewUtils;
import app.upload.kaltura.UploadQueueManager;
import util.AppUtils;

import io.reactivex.observers.DisposableObserver;

import java.io.File;

import uriutil.UriUtils;

/**
 * One observer class serves four callers, picked by kind: 0 and 1 drive a ReplyFragment, 2 and any
 * other value drive a WritePostActivity. Kinds 0 and 2 expect a UriPathRunnable target, kind 1
 * a UiTaskRunnable and the rest a FeedDispatchRunnable, so a mismatched pair fails with a
 * ClassCastException at the first cast.
 */
public final class AttachmentObserver extends DisposableObserver {

    /**
     * Wrapped Runnable from which every handler reads the host screen (target or firstArg) and,
     * for path kinds, the attachment (payload or secondArg); nothing in this class runs it.
     */
    public final Runnable target;
    
    /**
     * Selects the branch in every switch; handleFileSelected treats every kind other than 0 as the
     * post screen and handlePathSelected every kind other than 1, so a direct call must use the
     * kind that onNext would route there.
     */
    public final int kind;

    /**
     * Stores the pair as given with no checks, so a mismatched kind and Runnable only fails when
     * the first event arrives.
     */
    public AttachmentObserver(int localKind, Runnable targetrunnable) {
        this.kind = localKind;
        this.target = targetrunnable;
    }

    /**
     * Completion only closes the host's progress dialog, checking isShowing first; kinds 0 to 2
     * find the host in target, the default kind in firstArg.
     */
    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                UriPathRunnable runnablePermission = (UriPathRunnable) target;
                if (((ReplyFragment) runnablePermission.target).progressDialog.isShowing())
                    ((ReplyFragment) runnablePermission.target).progressDialog.dismiss();
                return;
            case 1:
                UiTaskRunnable uiTaskRunnable = (UiTaskRunnable) target;
                if (((ReplyFragment) uiTaskRunnable.target).progressDialog.isShowing())
                    ((ReplyFragment) uiTaskRunnable.target).progressDialog.dismiss();
                return;
            case 2:
                UriPathRunnable writePostRunnable = (UriPathRunnable) target;
                if (((WritePostActivity) writePostRunnable.target).getUploadProgressDialog().isShowing())
                    ((WritePostActivity) writePostRunnable.target).getUploadProgressDialog().dismiss();
                return;
            default:
                FeedDispatchRunnable feedDispatchRunnable = (FeedDispatchRunnable) target;
                if (((WritePostActivity) feedDispatchRunnable.firstArg).getUploadProgressDialog().isShowing())
                    ((WritePostActivity) feedDispatchRunnable.firstArg).getUploadProgressDialog().dismiss();
                return;
        }
    }


    /**
     * Kinds 0 and 2 expect a UriFileDescriptor item and all others a String path; an item of the
     * other type throws ClassCastException inside onNext.
     */
    @Override
    public final void onNext(Object value) {
        switch (this.kind) {
            case 0:
                handleFileSelected((UriFileDescriptor) value);
                return;
            case 1:
                handlePathSelected((String) value);
                return;
            case 2:
                handleFileSelected((UriFileDescriptor) value);
                return;
            default:
                handlePathSelected((String) value);
        }
    }

    /**
     * The Throwable is discarded: as in onComplete, each kind just closes the host's progress
     * dialog, so no error message is shown from here.
     */
    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 0:
                UriPathRunnable runnablePermission = (UriPathRunnable) target;
                if (((ReplyFragment) runnablePermission.target).progressDialog.isShowing())
                    ((ReplyFragment) runnablePermission.target).progressDialog.dismiss();
                return;
            case 1:
                UiTaskRunnable uiTaskRunnable = (UiTaskRunnable) target;
                if (((ReplyFragment) uiTaskRunnable.target).progressDialog.isShowing())
                    ((ReplyFragment) uiTaskRunnable.target).progressDialog.dismiss();
                return;
            case 2:
                UriPathRunnable writePostRunnable = (UriPathRunnable) target;
                if (((WritePostActivity) writePostRunnable.target).getUploadProgressDialog().isShowing())
                    ((WritePostActivity) writePostRunnable.target).getUploadProgressDialog().dismiss();
                return;
            default:
                FeedDispatchRunnable feedDispatchRunnable = (FeedDispatchRunnable) target;
                if (((WritePostActivity) feedDispatchRunnable.firstArg).getUploadProgressDialog().isShowing())
                    ((WritePostActivity) feedDispatchRunnable.firstArg).getUploadProgressDialog().dismiss();
        }
    }


    /**
     * Both branches split on getAttachOption: true validates a general attachment and files it as
     * media or as a document, false runs the media-only path with its size and format limits.
     */
    public final void handleFileSelected(UriFileDescriptor uriFileDescriptor) {
        switch (this.kind) {
            case 0:
                UriPathRunnable runnablePermission = (UriPathRunnable) target;
                // The dialog is closed before any check, so every early return below still leaves
                // it dismissed.
                if (((ReplyFragment) runnablePermission.target).progressDialog.isShowing())
                    ((ReplyFragment) runnablePermission.target).progressDialog.dismiss();
                if (runnablePermission.getAttachOption()) {
                    Uri uri = runnablePermission.getUri();
                    ReplyFragment replyFragment = (ReplyFragment) runnablePermission.target;
                    BoxItem validFile = new BoxItem();
                    // A null descriptor ends the reply branch with no message and no list change;
                    // the post branch shows a not-supported message instead.
                    if (uriFileDescriptor != null) {
                        boolean isImage = false;
                        boolean z = false;
                        // Any content URI counts as an image here, as does a path that
                        // AppUtils.isImageUrl accepts; the URI string then also serves as the
                        // thumbnail URL.
                        if (UriUtils.isContentUri(uri) || AppUtils.isImageUrl(UriUtils.getFilePathFromUri(replyFragment.getContext(), uri))) {
                            validFile.setIsImage(true);
                            isImage = true;
                            validFile.setImgTHUMB240BY180URL(uri.toString());
                        } else {
                            validFile.setIsImage(false);
                        }
                        String fileType = uriFileDescriptor.getFileExtenstion();
                        long fileSize = uriFileDescriptor.getFileSize();
                        validFile.setType(fileType);
                        // A file counts as video only when native video is enabled in settings and
                        // UploadQueueManager recognises its extension; with the setting off, a
                        // video file is handled as a plain document.
                        if (SettingsStore.getPrefsInstance().isNativeVideoEnabled()) {
                            // getClass() only makes a null queue fail with NullPointerException;
                            // the check itself runs on UploadQueueManager.INSTANCE.
                            replyFragment.getNwGdriveFileGlobalSearch().getClass();
                            if (UploadQueueManager.INSTANCE.isVideoExtension(fileType)) {
                                validFile.setIsVideo(true);
                                z = true;
                            } else {
                                validFile.setIsVideo(false);
                            }
                        } else {
                            validFile.setIsVideo(false);
                        }
                        // Only videos face the isOverOneSecond size check; a failure shows the
                        // too-large dialog and returns before anything is added to the lists.
                        if (z) {
                            Object uploadQueueManager = replyFragment.getNwGdriveFileGlobalSearch();
                            uploadQueueManager.getClass();
                            if (UploadQueueManager.INSTANCE.isOverOneSecond(fileSize)) {
                                replyFragment.showFileTooLargeDialog();
                                return;
                            }
                        }
                        // The id is the file name followed by the current time in milliseconds, so
                        // "notes.pdf" at 12345 gives "notes.pdf12345". It links the BoxItem,
                        // AttachedFile and UploadItem, and UploadConsumer later finds the upload
                        // row by it, ignoring case.
                        String uniqueId = uriFileDescriptor.getFileName() + System.currentTimeMillis();
                        validFile.setTitle(uriFileDescriptor.getFileName());
                        validFile.setFilepath(uriFileDescriptor.getFilePath());
                        // The size is narrowed with a plain cast, as on the post screen.
                        validFile.setSize((int) uriFileDescriptor.getFileSize());
                        validFile.setFileType("local");
                        validFile.setUniqueId(uniqueId);

                        // The AttachedFile goes into getFileList for every accepted file, media or
                        // document, and is the record passed to uploadAttachment.
                        AttachedFile attachedFile = new AttachedFile();
                        attachedFile.setUniqueId(uniqueId);
                        attachedFile.setLocal(true);
                        attachedFile.setFilePath(uriFileDescriptor.getFilePath());
                        attachedFile.setImage(isImage);
                        attachedFile.setVideo(z);
                        attachedFile.setUriFileDescriptor(uriFileDescriptor);
                        // Compression is requested only for images, following the isImage flag set
                        // above.
                        attachedFile.isCompressionRequired(validFile.getIsImage());
                        attachedFile.setAttachmentUri(uri.toString());
                        replyFragment.getFileList().add(attachedFile);

                        // Images and videos get an UploadItem row in the media strip and other
                        // files go into the document list, so getFileList holds every file while
                        // getUploadItems and getFileAttachmentList split them.
                        if (attachedFile.isVideo() || attachedFile.isImage()) {
                            UploadItem uploadItem = new UploadItem();
                            uploadItem.setUrl(uri.toString());
                            uploadItem.setVideo(z);
                            uploadItem.setVideo(z);
                            uploadItem.setUploading(false);
                            uploadItem.setUniqueId(uniqueId);
                            replyFragment.getUploadItems().add(uploadItem);
                            replyFragment.imageLayout.setVisibility(View.VISIBLE);
                            replyFragment.getUploadItemsAdapter().notifyItemInserted(replyFragment.getUploadItems().size());
                        } else {
                            replyFragment.getFileAttachmentList().add(validFile);
                            replyFragment.filesLinearLayout.setVisibility(View.VISIBLE);
                        }
                        // The label uses the plural word only when more than one document is
                        // listed, otherwise the singular, even at zero when only media were added.
                        // For two documents, the attached text, a space, the plural word and " ("
                        // are passed to ViewUtils.appendListSize with ")".
                        if (replyFragment.getFileAttachmentList().size() > 1) {
                            StringBuilder sb = new StringBuilder(replyFragment.getResources().getString(R.string.common_file_attached));
                            sb.append(" ");
                            sb.append(replyFragment.getResources().getString(R.string.common_attached_file_plural));
                            sb.append(" (");
                            replyFragment.attachedFileTextView.setText(ViewUtils.appendListSize(replyFragment.getFileAttachmentList(), sb, ")"));
                        } else {
                            StringBuilder sb2 = new StringBuilder(replyFragment.getResources().getString(R.string.common_file_attached));
                            sb2.append(" ");
                            sb2.append(replyFragment.getResources().getString(R.string.common_attached_file_sigular));
                            sb2.append(" (");
                            replyFragment.attachedFileTextView.setText(ViewUtils.appendListSize(replyFragment.getFileAttachmentList(), sb2, ")"));
                        }
                        // The button state is refreshed once the lists hold the new file, and only
                        // then is the upload started with the record and its URI.
                        replyFragment.updatePostButtonState();
                        replyFragment.uploadAttachment(attachedFile, uri);
                    }
                } else {
                    // Media-only path: check carries the upload option through to every
                    // onMediaProcessed call. uriFileDescriptor must be non-null here, since its
                    // size is read at once.
                    boolean check = runnablePermission.getUploadOption();
                    Object uploadQueueManager2 = ((ReplyFragment) runnablePermission.target).getNwGdriveFileGlobalSearch();
                    long fileSize2 = uriFileDescriptor.getFileSize();
                    uploadQueueManager2.getClass();

                    // Too large: the fragment's exceeded flag is set and onMediaProcessed reports
                    // it; nothing is added.
                    if (UploadQueueManager.INSTANCE.isOverOneSecond(fileSize2)) {
                        ((ReplyFragment) runnablePermission.target).setVideoSizeExceededOrVideoDurationExceeded(true);
                        ReplyFragment.onMediaProcessed((ReplyFragment) runnablePermission.target, check);
                    } else {
                        // A path that isImageUrl accepts skips the extension test; otherwise the
                        // extension must be a video one, or the image_exceeded flag is set and
                        // processing ends.
                        if (!AppUtils.isImageUrl(UriUtils.getFilePathFromUri(((ReplyFragment) runnablePermission.target).getContext(), runnablePermission.getUri()))) {
                            Object uploadQueueManager3 = ((ReplyFragment) runnablePermission.target).getNwGdriveFileGlobalSearch();
                            String fileType2 = uriFileDescriptor.getFileExtenstion();
                            uploadQueueManager3.getClass();

                            if (!UploadQueueManager.INSTANCE.isVideoExtension(fileType2)) {
                                ((ReplyFragment) runnablePermission.target).setImage_exceeded(true);
                                ReplyFragment.onMediaProcessed((ReplyFragment) runnablePermission.target, check);
                                return;
                            }
                        }
                        ReplyFragment replyFragment2 = (ReplyFragment) runnablePermission.target;
                        Uri uri = runnablePermission.getUri();
                        replyFragment2.getClass();

                        String str = uriFileDescriptor.getFileName() + System.currentTimeMillis();
                        UploadItem item = new UploadItem();
                        item.setUrl(uri.toString());
                        boolean z = false;
                        boolean isVideo = false;
                        // The kind comes from the MIME type the content resolver reports, not from
                        // the extension, and the native-video setting is not consulted:
                        // "video/mp4" makes a video, "image/png" an image, and a null type leaves
                        // both flags false.
                        String mimeType = replyFragment2.getContext().getContentResolver().getType(uri);
                        if (mimeType != null) {
                            isVideo = mimeType.contains("video");
                            z = mimeType.contains("image");
                        }

                        item.setVideo(isVideo);
                        item.setUploading(false);
                        item.setUniqueId(str);
                        final AttachedFile attachedFile2 = new AttachedFile();
                        attachedFile2.setUniqueId(str);
                        attachedFile2.setLocal(true);
                        attachedFile2.setVideo(isVideo);
                        attachedFile2.setImage(z);
                        // Every file on this path is marked for compression, whatever its type.
                        attachedFile2.isCompressionRequired(true);
                        attachedFile2.setAttachmentUri(uri.toString());
                        attachedFile2.setUriFileDescriptor(uriFileDescriptor);
                        // Unlike the attach path, each file here goes to the media strip and no
                        // document entry or label update is made.
                        replyFragment2.imageLayout.setVisibility(View.VISIBLE);
                        replyFragment2.getUploadItems().add(item);
                        replyFragment2.getFileList().add(attachedFile2);
                        replyFragment2.updatePostButtonState();
                        replyFragment2.uploadAttachment(attachedFile2, uri);
                        replyFragment2.getUploadItemsAdapter().notifyItemInserted(replyFragment2.getUploadItems().size());
                        // onMediaProcessed runs after a success as well, so it is called once on
                        // every outcome of the media path.
                        ReplyFragment.onMediaProcessed((ReplyFragment) runnablePermission.target, check);
                    }
                }
                return;
            default:
                // Post screen: same flow as the reply branch, with FileItem2 and the core
                // AttachedFile and FileUploadState types, plus a duplicate check by URI.
                UriPathRunnable writePostRunnable = (UriPathRunnable) target;
                if (((WritePostActivity) writePostRunnable.target).getUploadProgressDialog().isShowing())
                    ((WritePostActivity) writePostRunnable.target).getUploadProgressDialog().dismiss();
                if (writePostRunnable.getAttachOption()) {
                    Uri uri = writePostRunnable.getUri();
                    WritePostActivity writePostActivity = (WritePostActivity) writePostRunnable.target;
                    FileItem2 validFile = new FileItem2();
                    if (uriFileDescriptor != null) {
                        // A URI that is already attached is ignored with no dialog and no list
                        // change.
                        if (!writePostActivity.containsAttachment(uri)) {
                            boolean isImage = false;
                            boolean z = false;
                            if (UriUtils.isContentUri(uri) || AppUtils.isImageUrl(UriUtils.getFilePathFromUri(writePostActivity, uri))) {
                                validFile.setIsImage(true);
                                isImage = true;
                                validFile.setImgTHUMB240BY180URL(uri.toString());
                            } else {
                                validFile.setIsImage(false);
                            }
                            String fileType = uriFileDescriptor.getFileExtenstion();
                            long fileSize = uriFileDescriptor.getFileSize();
                            validFile.setType(fileType);
                            if (SettingsStore.getPrefsInstance().isNativeVideoEnabled()) {
                                writePostActivity.getMediaUploadQueue().getClass();
                                if (UploadQueueManager.INSTANCE.isVideoExtension(fileType)) {
                                    validFile.setIsVideo(true);
                                    z = true;
                                } else {
                                    validFile.setIsVideo(false);
                                }
                            } else {
                                validFile.setIsVideo(false);
                            }
                            if (z) {
                                Object feedMediaManager = writePostActivity.getMediaUploadQueue();
                                feedMediaManager.getClass();
                                if (UploadQueueManager.INSTANCE.isOverOneSecond(fileSize)) {
                                    writePostActivity.showFileTooLargeDialog();
                                    return;
                                }
                            }
                            // Same id rule as the reply branch, shared here by the FileItem2, the
                            // core AttachedFile and the FileUploadState.
                            String uniqueId = uriFileDescriptor.getFileName() + System.currentTimeMillis();
                            validFile.setTitle(uriFileDescriptor.getFileName());
                            validFile.setFilepath(uriFileDescriptor.getFilePath());
                            validFile.setSize((int) uriFileDescriptor.getFileSize());
                            validFile.setFileType("local");
                            validFile.setUniqueId(uniqueId);
                            com.oblalin.aurora.sfcore.model.feed.AttachedFile attachedFile = new com.oblalin.aurora.sfcore.model.feed.AttachedFile();
                            attachedFile.setUniqueId(uniqueId);
                            attachedFile.setLocal(true);
                            attachedFile.setFilePath(uriFileDescriptor.getFilePath());
                            attachedFile.setImage(isImage);
                            attachedFile.setVideo(z);
                            attachedFile.setUriFileDescriptor(uriFileDescriptor);
                            attachedFile.isCompressionRequired(validFile.getIsImage());
                            attachedFile.setAttachmentUri(uri.toString());
                            writePostActivity.attachedFiles.add(attachedFile);
                            // Media rows go to uploadStates and the photos layout; other files go
                            // to fileItems and the attached-files layout.
                            if (attachedFile.isVideo() || attachedFile.isImage()) {
                                FileUploadState item = new FileUploadState();
                                item.setUrl(uri.toString());
                                item.setVideo(z);
                                item.setVideo(z);
                                item.setUploading(false);
                                item.setUniqueId(uniqueId);
                                writePostActivity.uploadStates.add(item);
                                writePostActivity.photosLayout.setVisibility(View.VISIBLE);
                                writePostActivity.attachmentAdapter.notifyItemInserted(writePostActivity.uploadStates.size());
                            } else {
                                writePostActivity.fileItems.add(validFile);
                                writePostActivity.attachedFilesLayout.setVisibility(View.VISIBLE);
                            }
                            // The count reads fileItems only, so a post that has only media keeps
                            // the singular word.
                            if (writePostActivity.fileItems.size() > 1) {
                                StringBuilder sb3 = new StringBuilder(writePostActivity.getResources().getString(R.string.common_file_attached));
                                sb3.append(" ");
                                sb3.append(writePostActivity.getResources().getString(R.string.common_attached_file_plural));
                                sb3.append(" (");
                                writePostActivity.attachedFileText.setText(ViewUtils.appendListSize(writePostActivity.fileItems, sb3, ")"));
                            } else {
                                StringBuilder sb2 = new StringBuilder(writePostActivity.getResources().getString(R.string.common_file_attached));
                                sb2.append(" ");
                                sb2.append(writePostActivity.getResources().getString(R.string.common_attached_file_sigular));
                                sb2.append(" (");
                                writePostActivity.attachedFileText.setText(ViewUtils.appendListSize(writePostActivity.fileItems, sb2, ")"));
                            }
                            writePostActivity.updatePostButtonState();

                            // startUpload receives the same core record that was just added to
                            // attachedFiles.
                            writePostActivity.startUpload(attachedFile, uri);
                        }
                    } else {
                        // Reached only on the attach path with a null descriptor.
                        writePostActivity.showFileNotSupported();
                    }
                } else if (!((WritePostActivity) writePostRunnable.target).containsAttachment(writePostRunnable.getUri())) {

                    // This media path runs only when the URI is not yet attached; a duplicate
                    // falls through with no message.
                    Object writePostActivity2 = ((WritePostActivity) writePostRunnable.target).getMediaUploadQueue();
                    long fileSize2 = uriFileDescriptor.getFileSize();
                    writePostActivity2.getClass();

                    // Too large sets setFileTooLarge, then showAttachmentErrors reports it with
                    // the upload option and processing stops.
                    if (UploadQueueManager.INSTANCE.isOverOneSecond(fileSize2)) {
                        ((WritePostActivity) writePostRunnable.target).setFileTooLarge(true);
                        WritePostActivity writePostActivity3 = (WritePostActivity) writePostRunnable.target;
                        WritePostActivity.showAttachmentErrors(writePostActivity3, writePostRunnable.getUploadOption());
                        return;
                    }
                    // A non-image path whose extension is not a video one sets the
                    // format-not-supported flag instead.
                    if (!AppUtils.isImageUrl(UriUtils.getFilePathFromUri((WritePostActivity) writePostRunnable.target, writePostRunnable.getUri()))) {
                        Object writePostActivity3 = ((WritePostActivity) writePostRunnable.target).getMediaUploadQueue();
                        String fileType2 = uriFileDescriptor.getFileExtenstion();
                        writePostActivity3.getClass();

                        if (!UploadQueueManager.INSTANCE.isVideoExtension(fileType2)) {
                            ((WritePostActivity) writePostRunnable.target).setFormatNotSupported(true);
                            WritePostActivity writePostActivity4 = (WritePostActivity) writePostRunnable.target;
                            WritePostActivity.showAttachmentErrors(writePostActivity4, writePostRunnable.getUploadOption());
                            return;
                        }
                    }
                    ((WritePostActivity) writePostRunnable.target).addAttachment(writePostRunnable.getUri(), uriFileDescriptor);
                    // An accepted file is added through addAttachment and showAttachmentErrors is
                    // still called, so it runs on every outcome of this path except a duplicate.
                    WritePostActivity writePostActivity5 = (WritePostActivity) writePostRunnable.target;
                    WritePostActivity.showAttachmentErrors(writePostActivity5, writePostRunnable.getUploadOption());
                }
                return;
        }
    }

    /**
     * Kind 1 builds the upload through the reply fragment's view model with the payload attachment
     * and its site-feed flag; every other kind uploads through the post screen's view model with
     * the attachment converted by toCoreAttachment.
     */
    public final void handlePathSelected(String str) {
        switch (this.kind) {
            case 1:
                UiTaskRunnable uiTaskRunnable = (UiTaskRunnable) target;
                ((ReplyFragment) uiTaskRunnable.target).uploadAttachmentViewModel.buildFileParams(new File(str), (AttachedFile) uiTaskRunnable.payload, ((ReplyFragment) uiTaskRunnable.target).isSiteFeed());
                return;
            default:
                FeedDispatchRunnable feedDispatchRunnable = (FeedDispatchRunnable) target;
                ((WritePostActivity) feedDispatchRunnable.firstArg).uploadViewModel.uploadAttachment(new File(str), toCoreAttachment((AttachedFile) feedDispatchRunnable.secondArg));
        }
    }

    /**
     * The post screen keeps core attachments: the core copy carries the fields the upload and its
     * result handler read (unique id, local flag, path, URI, kinds, descriptor, compression).
     */
    static com.oblalin.aurora.sfcore.model.feed.AttachedFile toCoreAttachment(AttachedFile file) {
        com.oblalin.aurora.sfcore.model.feed.AttachedFile core = new com.oblalin.aurora.sfcore.model.feed.AttachedFile();
        core.setUniqueId(file.getUniqueId());
        core.setLocal(file.isLocal());
        core.setFilePath(file.getFilePath());
        core.setAttachmentUri(file.getAttachmentUri());
        core.setImage(file.isImage());
        core.setVideo(file.isVideo());
        core.setUriFileDescriptor(file.getUriFileDescriptor());
        core.isCompressionRequired(file.isCompressionRequired());
        // Title, type and size are copied as well, beyond the upload fields named above.
        core.setTitle(file.getTitle());
        core.setType(file.getType());
        core.setSize(file.getSize());
        return core;
    }
}
