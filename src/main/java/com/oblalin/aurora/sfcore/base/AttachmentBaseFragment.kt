/*
 * Fragment counterpart of the attachment base activity. It registers six result launchers, maps
 * permission request IDs 11–15 to the camera, pickers and file listing, and chooses between the
 * limit dialog, the tablet media helper and the phone options dialog. Unlike the activity, a tap
 * on an option first checks the permission and dispatches straight away when it is held. Dialog
 * outcomes are forwarded to the `createQuestionCallback` and `dialogCallback` a host assigns, and
 * anything sent to an unassigned callback is dropped.
 */
package com.oblalin.aurora.sfcore.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util.AdapterHolder
import app.util.AppUtils
import app.util.ErrorReporter
import app.attachment.AttachmentFragmentResultCallback
import dialogs.DateConverter
import contracts.StartForResultContract
import com.oblalin.aurora.commons.callback.CreateQuestionCallback
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing
import com.oblalin.aurora.sfcore.recognition.interfaces.DialogCallback
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.`DialogUtil$CallBackDialogUtil` as CallBackDialogUtil
import com.oblalin.aurora.sfcore.utils.`DialogUtil$QuestionSuccessCallback` as QuestionSuccessCallback
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import kotlinx.coroutines.b0_2

open class AttachmentBaseFragment : BaseFragment(), CallBackDialogUtil, QuestionSuccessCallback, IAttachmentDialogCallback {
    /**
     * Shows the attachment options dialog on phones; `onCreate` sets its `mode` and `host` to this
     * fragment.
     */
    val attachmentDialogHelper = ErrorReporter()
    private val mediaHelper = AdapterHolder()

    /**
     * Fragments must register result launchers before they are created, so all six are field
     * initializers, each with its own callback index from 0 to 5.
     */
    private val cameraImageLauncher = registerForActivityResult(StartForResultContract(), AttachmentFragmentResultCallback(this, 0))

    private val cameraVideoLauncher = registerForActivityResult(StartForResultContract(), AttachmentFragmentResultCallback(this, 1))

    private val pickPhotosLauncher = registerForActivityResult(StartForResultContract(), AttachmentFragmentResultCallback(this, 2))

    private val pickPhotosVideoLauncher = registerForActivityResult(StartForResultContract(), AttachmentFragmentResultCallback(this, 3))

    private val attachFilesLauncher = registerForActivityResult(StartForResultContract(), AttachmentFragmentResultCallback(this, 4))

    /**
     * Public, so code outside the fragment can start the attached-files screen with it.
     */
    val attachedFilesLauncher = registerForActivityResult(StartForResultContract(), AttachmentFragmentResultCallback(this, 5))

    override fun afterPermissionDenied(requestID: Int) {
    }

    override fun afterPermissionGrantedStartIntent(requestID: Int) {
        dispatchAttachmentOption(requestID)
    }

    override fun attachFiles() {
        // `requireActivity` throws when the fragment is not attached, so this must run while it
        // is.
        val intent = Intent(requireActivity(), FilesCategoryListing::class.java)
            .putExtra("coming_form", "writeQuestionTag")

        attachFilesLauncher.launch(intent)
    }

    override fun canceled(type: String?) {

    }

    /**
     * `itemId` doubles as the permission request ID. When `checkOrRequestPermission` returns true,
     * the option starts at once. Otherwise `afterPermissionGrantedStartIntent` later runs the same
     * mapping for that ID.
     */
    override fun onClickOfAttachmentOptionItem(itemId: Int) {
        if (checkOrRequestPermission(itemId, this)) {
            dispatchAttachmentOption(itemId)
        }
    }

    /**
     * Both callbacks receive the dialog type, each only if it has been set.
     */
    override fun ok(type: String?) {
        createQuestionCallback?.dialogResponse(type)
        dialogCallback?.dialogResponse(type)
    }

    /**
     * Wires the helpers to this fragment before any selection or dialog can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        attachmentDialogHelper.mode = this
        attachmentDialogHelper.host = this
        mediaHelper.host = this
    }

    override fun postFromDialogCallback() {
    }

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

    override fun startCameraIntent() {
        // The capture intent comes from `b0_2.q`, built for the host activity.
        val cameraIntent = b0_2.q(requireActivity())
        cameraImageLauncher.launch(cameraIntent)
    }

    override fun startCameraVideoIntent() {
        val cameraIntent = b0_2.r(requireActivity())
        cameraVideoLauncher.launch(cameraIntent)
    }

    fun handleMediaSelection(
        activity: Activity?,
        filesCount: Int,
        ivChooseImage: View?,
        multipleSelect: View?,
        isQuestionTypeForFileSection: Boolean
    ) {
        // A count of 10 or more only shows the limit dialog, and only while a context exists, so a
        // detached fragment shows nothing.
        if (filesCount >= 10) {
            context?.let {
                DateConverter.showLimitDialog(it)
            }
        } else if (AppUtils.isTabletDevice()) {
            // On tablets, the file-section flag is passed as `isedit`; the view must be a
            // `SimpplrImageView` for the cast to pass.
            if (ivChooseImage != null && multipleSelect != null) {
                mediaHelper.handleMedia(
                    requireActivity(),
                    null,
                    this,
                    ivChooseImage as SimpplrImageView,
                    multipleSelect,
                    isReply = true,
                    isedit = isQuestionTypeForFileSection,
                    isMultipleUpdate = true
                )
            }
        } else {
            // Phones get the options dialog. Unlike the activity, this allows multiple selection
            // and passes the file-section flag through as isedit.
            // The Java method takes (edit flag, multiple update) positionally.
            attachmentDialogHelper.showAttachmentOptions(activity as FragmentActivity?, null,
                isQuestionTypeForFileSection,
                true
            )
        }
    }

    override fun openQuestionDetailScreen(bundle: Bundle?) {
        createQuestionCallback?.openQuestionDetailScreen(bundle)
    }

    override fun openQuestionListScreen() {

    }

    /**
     * Set by the host screen. While a callback is null, the outcomes meant for it are dropped.
     */
    var createQuestionCallback: CreateQuestionCallback? = null
    var dialogCallback: DialogCallback? = null
    var activityResultCallback: ActivityResultCallback? = null

    interface ActivityResultCallback {
        fun activityResult(resultCode: Int, data: Intent)
    }

    /**
     * Same mapping as the activity but with no result value: 13 opens the image-and-video picker,
     * 15 the image-only picker, and any other ID does nothing.
     */
    private fun dispatchAttachmentOption(requestCode: Int) {
        when (requestCode) {
            PERMISSION_CAMERA_VIDEO -> {
                startCameraVideoIntent()
            }
            PERMISSION_CAMERA_IMAGE -> {
                startCameraIntent()
            }
            PERMISSION_PICK_PHOTOS -> {
                selectPhotosVideo()
            }
            PERMISSION_ATTACH_FILES -> {
                attachFiles()
            }
            PERMISSION_ATTACHED_FILES -> {
                selectFromPhotos()
            }
        }
    }

    /**
     * These IDs are the values `onClickOfAttachmentOptionItem` and
     * `afterPermissionGrantedStartIntent` receive and match here.
     */
    companion object {
        private const val PERMISSION_CAMERA_IMAGE = 11
        private const val PERMISSION_CAMERA_VIDEO = 12
        private const val PERMISSION_PICK_PHOTOS = 13
        private const val PERMISSION_ATTACH_FILES = 14
        private const val PERMISSION_ATTACHED_FILES = 15
    }
}
