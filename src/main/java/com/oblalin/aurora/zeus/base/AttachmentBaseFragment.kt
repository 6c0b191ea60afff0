/*
 * Fragment counterpart of AttachmentBaseActivity. It launches the same camera, gallery,
 * mixed-media and file pickers, but it does not handle the results itself: it forwards a numeric
 * code and the result Intent to activityResultCallback. An attachment option code (11 to 15) first
 * goes through checkOrRequestPermissionToCallEvent, and the option starts at once only if that
 * returns true. afterPermissionGrantedStartIntent runs the same dispatch. onCreate registers the
 * fragment with its FeedDialogHelper and ActivityAttachmentActions, and OK answers from dialogs
 * are passed on to dialogCallback.
 */
package com.oblalin.aurora.zeus.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import kotlinx.coroutines.b0_2.q as createCameraIntent
import kotlinx.coroutines.b0_2.r as createCameraVideoIntent
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing
import com.oblalin.aurora.zeus.recognition.interfaces.DialogCallback
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.commons.utils.CallBackDialogUtil
import com.oblalin.aurora.sfcore.utils.`DialogUtil$QuestionSuccessCallback` as QuestionSuccessCallback
import app.util2.ActivityAttachmentActions
import app.util2.FeedDialogHelper

open class AttachmentBaseFragment : BaseFragment(), CallBackDialogUtil, QuestionSuccessCallback, IAttachmentDialogCallback {

    /**
     * If this is not set, every picker and camera result is silently dropped.
     */
    var activityResultCallback : ActivityResultCallback? = null
    /**
     * If this is not set, ok answers go nowhere.
     */
    var dialogCallback : DialogCallback? = null
    val dialogUtil = FeedDialogHelper()
    val permissionHelper = ActivityAttachmentActions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same wiring as AttachmentBaseActivity.onCreate, without the upload queue or the view
        // model.
        dialogUtil!!.primary = this
        dialogUtil!!.tertiary=this
        permissionHelper.callBackDialogUtil = this
    }


    override fun postFromDialogCallback() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears viewCache through clearPendingRequests whenever the view is torn down.
        clearPendingRequests()
    }

    override fun onClickOfAttachmentOptionItem(code: Int) {
        // If permission is not yet granted, nothing is launched here.
        if (checkOrRequestPermissionToCallEvent(code, this)) {
            dispatchAttachmentOption(code)
        }
    }


    override fun afterPermissionDenied(requestCode: Int) {

    }

    override fun clearPendingRequests() {
        viewCache?.clear()

    }


    override fun canceled(response: String?) {

    }

    companion object {

        const val TAG = "AttachmentBaseFragment"

        const val DEFAULT_CODE = 0
    }
    override fun ok(response: String?) {
        dialogCallback?.dialogResponse(response)
    }
    override fun openQuestionDetailScreen(bundle: Bundle?) {

    }

    override fun openQuestionListScreen() {

    }

    override fun attachFiles() {
        val intent = Intent(requireActivity(), FilesCategoryListing::class.java).putExtra("coming_form", "writeQuestionTag")
        fileLauncher.launch(intent)
    }

    override fun selectFromPhotos() {
        val photoPickerIntent = Intent()
        photoPickerIntent.type = "image/*"
        photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        photoPickerIntent.action = Intent.ACTION_GET_CONTENT
        photoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        galleryLauncher.launch(photoPickerIntent)
    }

    override fun selectPhotosVideo() {
        val intent = Intent()
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        mixedMediaLauncher.launch(intent)
    }

    override fun startCameraIntent() {
        val intent = createCameraIntent(requireActivity())
        cameraLauncher.launch(intent)
    }

    override fun startCameraVideoIntent() {
        val intent = createCameraVideoIntent(requireActivity())
        cameraVideoLauncher.launch(intent)
    }

    /**
     * Worked example: code 13 calls selectPhotosVideo, mixedMediaLauncher returns, and the
     * callback receives (233, data). Codes outside 11 to 15 are ignored.
     */
    fun dispatchAttachmentOption(code: Int) {
        when (code) {
            11 -> startCameraIntent()
            12 -> startCameraVideoIntent()
            13 -> selectPhotosVideo()
            14 -> attachFiles()
            15 -> selectFromPhotos()
        }
    }
    override fun afterPermissionGrantedStartIntent(code: Int) {
        dispatchAttachmentOption(code)
    }

    interface ActivityResultCallback {
        fun activityResult(resultCode: Int, data: Intent)
    }

    /**
     * Camera results always send a new empty Intent and never result.data, so the receiver learns
     * only the code (256 or 257).
     */
    val cameraLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) activityResultCallback?.activityResult(256, Intent())
    }

    val cameraVideoLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) activityResultCallback?.activityResult(257, Intent())
    }


    /**
     * Gallery and mixed-media picks both report 233, so the receiver cannot tell them apart.
     */
    val galleryLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) result.data?.let { data -> activityResultCallback?.activityResult(233, data) }
    }

    val mixedMediaLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) result.data?.let { data -> activityResultCallback?.activityResult(233, data) }
    }

    /**
     * File picks report 234, and only when the result carries data.
     */
    val fileLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) result.data?.let { data -> activityResultCallback?.activityResult(234, data) }
    }

    val attachedFilesLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) result.data?.let { data -> activityResultCallback?.activityResult(250, data) }
    }

    /**
     * Private and emptied only by clearPendingRequests.
     */
    private val viewCache = mutableMapOf<Any, Any?>()
}
