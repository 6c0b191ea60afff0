/*
 * Base activity for screens that attach photos, videos, camera captures and files. The picker and
 * camera methods build an Intent and launch it through one of the ActivityResult launchers. On
 * RESULT_OK, each launcher passes a numeric code and the result Intent to handleActivityResult,
 * which routes it to the matching AttachmentViewModel method. onCreate points the dialog helper
 * and ActivityAttachmentActions back at this activity, starts UploadQueueManager and observes the
 * view model's events, turning most of them into AttachmentErrorHandler calls. The launchers are
 * fields so that they are registered while the activity is constructed, before it starts, as the
 * Activity Result API requires.
 */
package com.oblalin.aurora.zeus.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.attach.AttachmentErrorHandler
import app.attach.AttachmentViewModel
import kotlinx.coroutines.b0_2.q as createCameraIntent
import kotlinx.coroutines.b0_2.r as createCameraVideoIntent
import com.oblalin.aurora.zeus.album.callback.IAttachmentActivityCallback
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.`RecyclerViewDataAdapter$ImageCallBack` as ImageCallBack
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState
import com.oblalin.aurora.commons.utils.CallBackDialogUtil
import com.oblalin.aurora.sfcore.utils.`DialogUtil$QuestionSuccessCallback` as QuestionSuccessCallback
import app.util2.ActivityAttachmentActions
import app.util2.FeedDialogHelper
import app.util.AppUtils
import app.upload.kaltura.UploadQueueManager

abstract class AttachmentBaseActivity : BaseActivity(), CallBackDialogUtil, QuestionSuccessCallback, UploadMediaState, ImageCallBack {

    /**
     * Built on first access, which happens in onCreate when mediaHelper is set.
     */
    val viewModel: AttachmentViewModel by lazy {
        app.attach.AttachmentViewModelProvider(this, 0)() as AttachmentViewModel
    }

    var attachmentCallback : IAttachmentActivityCallback? = null

    /** The dialog helper this screen's attachment dialogs report back through, as in AttachmentBaseFragment. */
    val dialogHelper = FeedDialogHelper()

    /**
     * Returns the same helper instance every time, so the slots set in onCreate stay in place.
     */
    fun getDialogUtil(): FeedDialogHelper = dialogHelper

    /**
     * Created in onCreate, when .value is first read to set its callBackDialogUtil.
     */
    val sharedStateDelegate = lazy {
        ActivityAttachmentActions()
    }
    /** The preview adapter of the picked images, made on first use. */
    val auxViewModelDelegate: Lazy<Any> = lazy(app.attach.AttachmentViewModelProvider(this, 1))

    interface DialogUtilCallback {
        fun dialogResponse(type: String?)
        fun activityResult(resultCode: Int, data: Intent)
        fun openQuestionDetailScreen(bundle: Bundle?)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Puts this activity in both the primary and tertiary slots of the helper, as
        // AttachmentBaseFragment.onCreate does.
        getDialogUtil().primary = this
        getDialogUtil().tertiary=this

        sharedStateDelegate.value.apply {
            this.callBackDialogUtil = this@AttachmentBaseActivity
        }

        // The queue is started here before the view model receives it as mediaHelper.
        UploadQueueManager.start(this, "")
        viewModel.mediaHelper = UploadQueueManager
        // Observers are bound to this activity's lifecycle. Each event builds a fresh
        // AttachmentErrorHandler with its own mode number (0, 4 or 5 here).
        viewModel.limitReachedEvent.observe(this, Observer {
            AttachmentErrorHandler(this, 0).invoke(it)
        })

        viewModel.noDataEvent.observe(this, Observer {
        })

        viewModel.cancelledEvent.observe(this, Observer {

        })

        viewModel.retryEvent.observe(this, Observer {
            AttachmentErrorHandler.handleRetry(this)
        })
        viewModel.mediaStateEvent.observe(this, Observer {
            AttachmentErrorHandler(this, 4).invoke(it)
        })

        viewModel.imageCountEvent.observe(this, Observer {
            AttachmentErrorHandler(this, 5).invoke(it)
        })
    }


    override fun postFromDialogCallback() {

    }

    override fun canceled(response: String?) {
    }

    override fun openQuestionDetailScreen(bundle: Bundle?) {

    }

    override fun openQuestionListScreen() {

    }

    override fun attachFiles() {
        val intent = Intent(this, FilesCategoryListing::class.java).putExtra("coming_form", "writeQuestionTag")
        fileLauncher.launch(intent)
    }

    override fun removeImage(index: Int) {
        viewModel.removeImage(index)
    }

    override fun ok(response: String?) {
        // Only an answer containing "discard" closes the screen. Every other answer is ignored.
        if (response!!.contains("discard"))
            finish()
    }

    override fun selectFromPhotos() {
        val photoPickerIntent = Intent()
        photoPickerIntent.type = "image/*"
        // With EXTRA_ALLOW_MULTIPLE, the returned Intent may carry several URIs in its ClipData
        // rather than in data.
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

        val intent = createCameraIntent(this)
        cameraLauncher.launch(intent)
    }

    override fun startCameraVideoIntent() {
        val intent = createCameraVideoIntent(this)
        cameraVideoLauncher.launch(intent)
    }

    /**
     * Camera results are forwarded even without data, using an empty Intent, because
     * onMediaCaptured takes only the request code. The picker launchers below drop an OK result
     * that has no data.
     */
    val cameraLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) handleActivityResult(256, activityResult.data ?: Intent())
    }

    val cameraVideoLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) handleActivityResult(257, activityResult.data ?: Intent())
    }

    val galleryLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) activityResult.data?.let { handleActivityResult(233, it) }
    }

    /**
     * Gallery and mixed-media picks both report 233, so onMediaPicked handles them the same way.
     */
    val mixedMediaLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) activityResult.data?.let { handleActivityResult(233, it) }
    }

    val fileLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) activityResult.data?.let { handleActivityResult(234, it) }
    }

    private val activityLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) activityResult.data?.let { handleActivityResult(250, it) }
    }

    /**
     * With no network, the error is shown and the result is dropped without reaching the view
     * model. Otherwise, 256 and 257 go to onMediaCaptured with that code, 234 to
     * onFileResultReceived, 233 to onMediaPicked and 250 to syncAttachments. Any other code does
     * nothing.
     */
    fun handleActivityResult(requestCode: Int,  data: Intent) {
        if(!AppUtils.isNetworkAvailable()){
            showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
            return
        }
        // Set before every dispatch, so the view model method has a resolver for reading the
        // returned URIs.
        viewModel?.contentResolver = contentResolver
        when (requestCode) {
            256 -> viewModel?.onMediaCaptured(requestCode)
            257 -> viewModel?.onMediaCaptured(requestCode)
            234 -> viewModel?.onFileResultReceived(data)
            233 -> viewModel?.onMediaPicked(data)
            250 -> viewModel?.syncAttachments(data)
        }
    }

    companion object {

        const val TAG = "AttachmentBaseActivity"

        const val DEFAULT_CODE = 0
    }
}
