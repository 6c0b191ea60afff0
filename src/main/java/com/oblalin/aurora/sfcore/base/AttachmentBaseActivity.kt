/*
 * Base for screens that attach photos, videos and files. Pickers and the camera are started
 * through activity-result launchers, and the results are routed by request code into
 * AttachmentViewModel. The screen then reacts to the view model's LiveData events and forwards
 * upload progress to it. Permission request IDs 11–15 choose which launcher
 * `dispatchAttachmentOption` starts. `onCreate` must run first, because it points the dialog and
 * media helpers at this activity, starts the upload queue and registers the observers that every
 * later step relies on.
 */
package com.oblalin.aurora.sfcore.base

import app.attachment.AttachmentViewModelProvider
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.attachments.AttachmentViewModel
import app.util.AdapterHolder
import app.util.ErrorReporter
import app.util.AppUtils
import contracts.StartForResultContract
import dialogs.DateConverter
import app.attachment.AttachmentActionHandler
import app.attachment.AttachmentResultCallback
import json.JsonConverter
import app.ui.listeners.FunctionObserver
import app.upload2.MediaUploadQueue
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback
import com.oblalin.aurora.sfcore.album.callback.IAttachmentActivityCallback
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AttachedFiles.AttachedFiles_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.`RecyclerViewDataAdapter$ImageCallBack` as ImageCallBack
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState
import com.oblalin.aurora.sfcore.utils.`DialogUtil$CallBackDialogUtil` as CallBackDialogUtil
import com.oblalin.aurora.sfcore.utils.`DialogUtil$QuestionSuccessCallback` as QuestionSuccessCallback
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import kotlinx.coroutines.b0_2

/**
 * Implements the dialog, question, upload-state, image-adapter and attachment-dialog callbacks, so
 * each of those components calls back into this one activity.
 */
abstract class AttachmentBaseActivity : BaseActivity(), CallBackDialogUtil, QuestionSuccessCallback, UploadMediaState,
    ImageCallBack, IAttachmentDialogCallback {

    /**
     * Lazy, so the provider is built with the base activity's `viewModelFactory` only on first use
     * (`onCreate` at the earliest), not while the activity is being constructed.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[AttachmentViewModel::class.java] }

    /**
     * Told about a missing network connection in `handleActivityResult`; when it is null, only the
     * error dialog is shown.
     */
    var attachmentCallback : IAttachmentActivityCallback? = null

    /** The alert dialogs of this screen come from the base activity's reporter. */
    val alertHelper: ErrorReporter get() = alertsHelper

    /** Transparent progress overlay shown while uploads run; null while it is hidden. */
    private var transparentDialog: Dialog? = null

    /**
     * Returns early while the activity is finishing or an overlay is already up, so no second
     * overlay is stacked. The overlay is not cancelable, so it stays until
     * `closeTransparentDialog` is called.
     */
    fun showTransparentDialog() {
        if (isFinishing || transparentDialog?.isShowing == true) return
        val dialog = AppUtils.createProgressDialog(this)
        dialog.setCancelable(false)
        dialog.show()
        transparentDialog = dialog
    }

    /**
     * Does nothing when no overlay is held. It always drops the reference, so the next
     * `showTransparentDialog` creates a new dialog.
     */
    fun closeTransparentDialog() {
        val dialog = transparentDialog ?: return
        if (dialog.isShowing) dialog.dismiss()
        transparentDialog = null
    }

    /** Focuses view and raises the soft keyboard on it after delayMillis, once it is laid out. */
    fun openKeyboard(view: View, delayMillis: Long) {
        // `requestFocus` runs before `showSoftInput` because the input method is shown for the
        // focused view.
        view.postDelayed({
            view.requestFocus()
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, delayMillis)
    }

    /**
     * Lazy; its `host` is set in `onCreate` before any media selection uses it.
     */
    private val mediaHelper by lazy { AdapterHolder() }

    /** The preview adapter of the attached images, made on first use. */
    val helperLazy: Lazy<Any> = lazy(AttachmentViewModelProvider(this, 1))
    /**
     * Backs the public `alertHelper`, whose getter reads this field only when it is called.
     * `onCreate` sets its `mode` and `host` to this activity.
     */
    private val alertsHelper = ErrorReporter()

    private val attachmentDialogHelper by lazy { ViewModelProvider(this) }

    /**
     * All six launchers are registered in field initializers, which satisfies the rule that
     * `registerForActivityResult` must be called before the activity is started. Each one gets its
     * own callback index, 0 to 5.
     */
    private val cameraImageLauncher = registerForActivityResult(StartForResultContract(), AttachmentResultCallback(this, 0))

    private val cameraVideoLauncher = registerForActivityResult(StartForResultContract(), AttachmentResultCallback(this, 1))

    private val pickPhotosLauncher = registerForActivityResult(StartForResultContract(), AttachmentResultCallback(this, 2))

    private val pickPhotosVideoLauncher = registerForActivityResult(StartForResultContract(), AttachmentResultCallback(this, 3))

    private val attachFilesLauncher = registerForActivityResult(StartForResultContract(), AttachmentResultCallback(this, 4))

    private val attachedFilesLauncher = registerForActivityResult(StartForResultContract(), AttachmentResultCallback(this, 5))

    override fun afterPermissionDenied(requestID: Int) {
    }

    /**
     * The permission asked for under a given request ID is now granted, so the attachment option
     * that needed it is started. IDs outside 11–15 are ignored.
     */
    override fun afterPermissionGrantedStartIntent(requestID: Int) {
        dispatchAttachmentOption(requestID)
    }

    /**
     * Opens the file category listing with the `coming_form` extra. The chosen files come back
     * through `attachFilesLauncher`.
     */
    override fun attachFiles() {
        val intent = Intent(this, FilesCategoryListing::class.java)
            .putExtra("coming_form", "writeQuestionTag")

        attachFilesLauncher.launch(intent)
    }

    override fun canceled(type: String?) {

    }

    override fun onClickOfAttachmentOptionItem(itemId: Int) {
    }

    /**
     * Only a dialog type containing `discard` closes the screen. A null type or any other type
     * does nothing.
     */
    override fun ok(type: String?) {
        if (type?.contains("discard") == true) {
            finish()
        }
    }

    override fun openQuestionDetailScreen(bundle: Bundle?) {

    }

    override fun openQuestionListScreen() {

    }

    /**
     * The helpers are wired before the observers below, because the observers' handlers can open
     * dialogs through them. All observers use this activity as lifecycle owner, so they stop at
     * destroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        alertsHelper.mode = this
        alertsHelper.host = this
        mediaHelper.host = this

        // `MediaUploadQueue` is an object, so the view model receives the same instance that was
        // just started for this activity.
        val uploader = MediaUploadQueue
        MediaUploadQueue.startUploads(this, "")
        viewModel.mediaUploader = uploader

        viewModel.limitExceeded.observe(this, FunctionObserver(8, AttachmentActionHandler(this, 0)))
        viewModel.noDataEvent.observe(this, FunctionObserver(9, AttachmentActionHandler(this, 1)))
        viewModel.pickErrorEvent.observe(this, FunctionObserver(10, AttachmentActionHandler(this, 2)))
        viewModel.showVideoDialog.observe(this, FunctionObserver(11, AttachmentActionHandler(this, 3)))

        viewModel.itemsUpdated.observe(this, FunctionObserver(12, AttachmentActionHandler(this, 4)))

        viewModel.imageIndexChanged.observe(this, FunctionObserver(13, AttachmentActionHandler(this, 5)))
    }

    override fun postFromDialogCallback() {

    }

    /**
     * Only when the network is available: the view model gets the content resolver before any
     * handler runs, and then the request code picks the handler. Both camera codes go to
     * `addCapturedMedia` with the code itself, 257 for an image or 256 for a video. Codes not
     * listed are ignored. When offline, the result is dropped and only the error is reported.
     */
    internal fun handleActivityResult(requestCode: Int, data: Intent) {
        if (AppUtils.isNetworkAvailable()) {
            viewModel.contentResolver = contentResolver
            when (requestCode) {
                RESULT_ATTACH_FILE_IMAGE -> viewModel.handleGalleryResult(data)
                RESULT_ATTACH_FILES -> viewModel.handleFileResult(data)
                REQ_CAMERA_IMAGE, REQ_CAMERA_VIDEO -> viewModel.addCapturedMedia(requestCode)
                RESULT_ATTACHED_FILES -> viewModel.syncFileResults(data)
            }
        } else {
            showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
            attachmentCallback?.handleNotNetworkError()
        }
    }

    override fun removeImage(position: Int) {
        viewModel.removeImageAt(position)
    }

    /**
     * A null ID is ignored; no retry is started.
     */
    override fun retryImage(ceUniqueId: String?) {
        ceUniqueId?.let { viewModel.retryUpload(it) }
    }

    /**
     * Image-only `GET_CONTENT` picker with multiple selection allowed; the read-URI grant flag is
     * added.
     */
    override fun selectFromPhotos() {
        val intent = Intent()
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        pickPhotosLauncher.launch(intent)
    }

    override fun selectPhotosVideo() {
        val intent = Intent()
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*","video/*"))
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        pickPhotosVideoLauncher.launch(intent)
    }

    /**
     * The capture intent comes from `b0_2.q`; its result returns through `cameraImageLauncher`.
     */
    override fun startCameraIntent() {
        val cameraIntent = b0_2.q(this)
        cameraImageLauncher.launch(cameraIntent)
    }

    override fun startCameraVideoIntent() {
        val cameraIntent = b0_2.r(this)
        cameraVideoLauncher.launch(cameraIntent)
    }

    /**
     * 10 or more attached files only shows the limit dialog: a count of 9 continues, 10 stops. On
     * tablets, the media helper runs only when both views are given. On phones, the options dialog
     * opens without edit and without multiple selection. `activity` serves as lifecycle owner and
     * dialog host, while `this` is the context.
     */
    fun handleMediaSelection(
        activity: AttachmentBaseActivity?,
        filesCount: Int,
        ivChooseImage: SimpplrImageView?,
        multipleSelect: View?
    ) {
        if (filesCount >= 10) {
            DateConverter.showLimitDialog(this)
        } else if (AppUtils.isTabletDevice()) {
            if (ivChooseImage != null && multipleSelect != null) {
                mediaHelper.handleMedia(
                    this,
                    null,
                    activity as LifecycleOwner,
                    ivChooseImage,
                    multipleSelect,
                    isReply = true,
                    isedit = false,
                    isMultipleUpdate = true
                )
            }
        } else {
            // The Java method takes (edit flag, multiple update) positionally.
            alertsHelper.showAttachmentOptions(
                activity,
                null,
                false,
                false
            )
        }
    }

    /**
     * The pending files are sent as JSON under `attachedfiles`; the resulting list returns through
     * `attachedFilesLauncher`.
     */
    fun openAttachedFiles() {
        val jsonConverter = JsonConverter()
        val intent = Intent(this, AttachedFiles_Activity::class.java)
        intent.putExtra("attachedfiles", jsonConverter.toJson(viewModel.pendingFiles))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        attachedFilesLauncher.launch(intent)
    }

    /**
     * The `REQ_`/`RESULT_` codes are the ones `handleActivityResult` switches on. The
     * `PERMISSION_` IDs are the ones `dispatchAttachmentOption` switches on.
     */
    companion object {
        internal const val REQ_CAMERA_IMAGE = 257
        internal const val REQ_CAMERA_VIDEO = 256
        internal const val RESULT_ATTACH_FILE_IMAGE = 234
        internal const val RESULT_ATTACH_FILES = 233
        internal const val RESULT_ATTACHED_FILES = 250
        private const val PERMISSION_CAMERA_IMAGE = 11
        private const val PERMISSION_CAMERA_VIDEO = 12
        private const val PERMISSION_PICK_PHOTOS = 13
        private const val PERMISSION_ATTACH_FILES = 14
        private const val PERMISSION_ATTACHED_FILES = 15
    }

    /**
     * Returns true once a launcher for the ID has been started, and false for any other ID.
     * Example: 12 starts the video camera and returns true; 16 returns false. ID 13 opens the
     * image-and-video picker, while 15 opens the image-only picker.
     */
    fun dispatchAttachmentOption(requestCode: Int): Boolean {
        when (requestCode) {
            PERMISSION_CAMERA_VIDEO -> {
                startCameraVideoIntent()
                return true
            }
            PERMISSION_CAMERA_IMAGE -> {
                startCameraIntent()
                return true
            }
            PERMISSION_PICK_PHOTOS -> {
                selectPhotosVideo()
                return true
            }
            PERMISSION_ATTACH_FILES -> {
                attachFiles()
                return true
            }
            PERMISSION_ATTACHED_FILES -> {
                selectFromPhotos()
                return true
            }
        }
        return false
    }

    /**
     * Lists that are null are skipped. `postValue` lets this run off the main thread, and
     * observers are told that no images or drive files remain.
     */
    fun clearAttachedLists() {
        viewModel.fileItems?.clear()
        viewModel.imageItems?.clear()
        viewModel.pendingFiles?.clear()
        viewModel.imagesPresent.postValue(false)
        viewModel.driveFilesAdded.postValue(false)
    }

    /**
     * Upload-state callbacks are forwarded to the view model. On success, the finished item
     * replaces the stored one.
     */
    override fun updateMediaProgress(mediaFileItems: AttachedFile) {
        viewModel.onMediaUploadProgress(mediaFileItems)
    }

    override fun uploadFileFailed(mediaFileItems: AttachedFile) {
        viewModel.onUploadFailed(mediaFileItems)
    }

    override fun uploadedFileSucessfully(mediaFileItems: AttachedFile) {
        viewModel.replaceMediaItem(mediaFileItems)
    }

    interface DialogUtilCallback {
        fun dialogResponse(dialogType: String?)
        fun openQuestionDetailScreen(bundle: Bundle?)
        fun activityResult(resultCode: Int, data: Intent)
    }

}
