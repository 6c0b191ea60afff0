/*
 * Runs an album media-attachment screen. onCreate reads a picker type from the intent, starts one
 * of five pickers, and wires a horizontal thumbnail list and a view pager to two lazily built
 * adapters. Media events reach the screen through view-model LiveData observers and one event
 * subscription. The adapters call back through IImageAdapterCallback to remove, retry or focus an
 * item, which updates viewModel and attachmentViewModel together. The size of viewModel.imageFiles
 * decides whether leaving needs a discard dialog, every exit goes through finishWithResult, and
 * onDestroy undoes the registrations made in onCreate.
 */
package com.oblalin.aurora.zeus.album.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.p0
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.c_2
import app.album.adapter2.AlbumImageAdapter
import app.album.adapter2.AlbumViewPagerAdapter
import app.album2.AlbumMediaViewModel
import app.album.ui2.AlbumUpdateCallback
import app.album.ui2.AlbumViewModelFactory
import app.databinding3.PagerBinding
import showall.callbacks.CallbackObserver
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.album.callback.IAttachmentActivityCallback
import com.oblalin.aurora.zeus.album.callback.IImageAdapterCallback
import com.oblalin.aurora.zeus.base.AttachmentBaseActivity
import com.oblalin.aurora.zeus.model.feed.AttachedFile
import com.oblalin.aurora.zeus.model.feed.UploadItem
import com.oblalin.aurora.zeus.videoplay.view.KalturaVideoActivity
import app.campaign2.CallbackConsumer
import app.widget.text.EdgeSpacingItemDecoration
import app.imageload.DialogHolder
import drawables.setDrawableTint
import app.core.ads.ListenerBridge
import app.album.listeners.DialogClickListener
import app.net.AppPreferences
import viewutils.firstChild

class AlbumAttachmentActivity : AttachmentBaseActivity(), IImageAdapterCallback,
    IAttachmentActivityCallback  {

    /**
     * Built on first access by an AlbumViewModelFactory given 2 and then cast; the adapters below
     * use the same factory with 1 and 0, and a result of another type fails its cast with a
     * ClassCastException.
     */
    val attachmentViewModel: AlbumMediaViewModel by lazy { AlbumViewModelFactory(this, 2)() as AlbumMediaViewModel }
    /**
     * Kept in a field so onDestroy can remove this exact instance from uploadLiveData.
     */
    private var uploadObserver: CallbackObserver? = null
    val pagerAdapter: AlbumViewPagerAdapter by lazy { AlbumViewModelFactory(this, 1)() as AlbumViewPagerAdapter }
    val thumbnailAdapter: AlbumImageAdapter by lazy { AlbumViewModelFactory(this, 0)() as AlbumImageAdapter }
    lateinit var binding: PagerBinding

    /**
     * Registered with the back-press dispatcher at the end of onCreate and removed again in
     * onDestroy.
     */
    val backPressCallback = p0(this@AlbumAttachmentActivity, 14)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_attachment)
        binding.lifecycleOwner = this

        binding.brandColor = AppPreferences.getBrandColor()
        binding.item = attachmentViewModel
        // The activity registers itself as the attachment callback before the when below launches
        // a picker.
        attachmentCallback = this
        // A null intent and a missing extra both give -1, which ends the screen before any views
        // or observers are set up.
        val pickerType = intent?.getIntExtra("type_of_attachment", -1) ?: -1
        if (pickerType == -1) {
            finish()
            return
        }

        // Values 11 to 15 each launch one picker; any other value finishes the activity.
        when (pickerType) {
            11 -> startCameraIntent()
            12 -> startCameraVideoIntent()
            13 -> selectPhotosVideo()
            14 -> attachFiles()
            15 -> selectFromPhotos()
            else -> finish()
        }

        // Missing extras fall back to an empty content id and to not being the user's own album.
        attachmentViewModel.contentId = intent?.getStringExtra("content_id")?: ""
        attachmentViewModel.isOwnAlbum = intent?.getBooleanExtra("is_own_album", false) ?: false
        setDrawableTint(binding.titleView.background, AppPreferences.getBrandColor())
        setDrawableTint(binding.container.background, AppPreferences.getBrandColor())

        findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            // A null list and an empty one both finish with 3 at once; with at least one file a
            // discard dialog appears, and its listener also finishes with 3.
            viewModel.imageFiles?.run {
                if (this.size > 0) {
                    showDiscardDialog(DialogInterface.OnClickListener { dialog, which ->
                        finishWithResult(
                            3,
                        )
                    })
                }else {
                    finishWithResult(3)
                }
            }?: finishWithResult(3)
        }

        // the title button saves the picked media to the album (enabled once all are added)
        binding.titleView.setOnClickListener(app.album.ui2.AlbumClickListener(this, 1))
        binding.attachmentToViewPager.registerOnPageChangeCallback(c_2(this, 3))
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(EdgeSpacingItemDecoration(resources.getDimension(R.dimen.dp_5).toInt()))
        // The adapters are built lazily and can outlive a rebuild of the views, so stable ids are
        // switched on only while nothing observes them yet (an observed adapter refuses the change).
        if (!thumbnailAdapter.hasObservers()) {
            thumbnailAdapter.setHasStableIds(true)
        }
        binding.recyclerView.adapter = thumbnailAdapter
        // With no item animator, changes such as the notifyItemChanged calls in
        // retryImageForAddSiteServerApi redraw in place; the pager's inner RecyclerView gets the
        // same setting just below.
        binding.recyclerView.itemAnimator = null
        if (!pagerAdapter.hasObservers()) {
            pagerAdapter.setHasStableIds(true)
        }
        binding.attachmentToViewPager.adapter = pagerAdapter
        (binding.attachmentToViewPager.firstChild() as RecyclerView).itemAnimator = null
        // These observers are bound to this activity, so LiveData drops them when it is destroyed;
        // each pairs a CallbackObserver with an AlbumUpdateCallback built with its own number.
        viewModel.uploadedEvent.observe(this, CallbackObserver(21, AlbumUpdateCallback(this, 1)))
        viewModel.mediaStateEvent.observe(this, CallbackObserver(22, AlbumUpdateCallback(this, 2)))
        viewModel.editAlbum.observe(this, CallbackObserver(23, AlbumUpdateCallback(this, 3)))
        // a pick changes the count too: the album waits for every picked file before it can be saved
        viewModel.imageCountEvent.observe(this, CallbackObserver(23, AlbumUpdateCallback(this, 3)))
        viewModel.deleteAlbum.observe(this, CallbackObserver(24, AlbumUpdateCallback(this, 4)))
        attachmentViewModel.albumSaved.observe(this, CallbackObserver(18, AlbumUpdateCallback(this, 5)))
        // This observer is tied to no lifecycle, so upload events reach it while the activity is
        // stopped; onDestroy removes it.
        uploadObserver = CallbackObserver(19, AlbumUpdateCallback(this, 6))
        attachmentViewModel.uploadLiveData.observeForever(uploadObserver!!)
        attachmentViewModel.selectionState.observe(this, CallbackObserver(20, AlbumUpdateCallback(this, 7)))
        // The subscription is kept only when disposables exists, and onDestroy disposes it with
        // the rest.
        disposables?.add(ListenerBridge.getInstance().subject.subscribe(CallbackConsumer(4, AlbumUpdateCallback(this, 0))))

        // Passing the activity as owner keeps the callback active only while the activity is
        // started.
        this@AlbumAttachmentActivity.onBackPressedDispatcher.addCallback(this@AlbumAttachmentActivity, backPressCallback)
    }

    /**
     * The result code is always defaultResultCode (0, the value of Activity.RESULT_CANCELED), so
     * callers read the outcome from the type_of_cancel_from_attachment extra; a lost network, for
     * example, puts 5 there.
     */
    fun finishWithResult(result: Int) {
        Intent().let {
            it.putExtra("type_of_cancel_from_attachment", result)
            setResult(defaultResultCode, it)
            finish()
        }
    }
    fun finishWithResultOnCancel(result: Int) {
        // With files picked, the given result is dropped and the dialog's listener finishes with
        // 3, so a call with 5 and two files ends with 3; with no files it finishes with the value
        // passed.
        if ((viewModel.imageFiles?.size ?: 0) > 0) {
            showDiscardDialog(DialogInterface.OnClickListener { dialog, which ->
                finishWithResult(
                    3
                )
            })
        }else {
            finishWithResult(result)
        }
    }

    /** The close button's name for [finishWithResultOnCancel]. */
    fun cancelOrFinish(result: Int) = finishWithResultOnCancel(result)

    fun showDiscardDialog(onClickListener: DialogInterface.OnClickListener) {
        DialogHolder.bell(this, onClickListener, getString(R.string.discard_upload_msg), getString(R.string.common_cancel), getString(R.string.discard_upload))
    }
    override fun handleCancelAction() {
        // Finishes with 3 only when nothing is picked (a null list counts as empty); otherwise the
        // call has no effect.
        if ((viewModel.imageFiles?.size ?: 0) == 0) {
            finishWithResult(3)
        }
    }

    /**
     * A lost network always finishes with 5.
     */
    override fun handleNotNetworkError() {
        finishWithResult(5)
    }

    /**
     * The error type is passed through unchanged as the result extra.
     */
    override fun handleErrorAction(type: Int) {
        finishWithResult(type)
    }

    override fun removeImage(position: Int, uniqueId: String?) {
        // Removing the last file goes through the discard dialog instead, and uniqueId must then
        // be non-null because of the !! below; a null list takes the else branch. Otherwise the
        // file leaves viewModel by position and attachmentViewModel by id, so both stay in step.
        if (viewModel.imageFiles?.size == 1) {
            showDiscardDialog(DialogClickListener(this@AlbumAttachmentActivity, position, uniqueId!!, 2))
        }else {
            viewModel.removeImage(position)
            attachmentViewModel.removeMediaItem(uniqueId)
        }
    }

    override fun retryImage(uniqueId: String?) {
        uniqueId?.run {
            viewModel.retryUpload(this)
        }
    }

    /**
     * Flags the item at the same position in both the thumbnail and pager adapters for a retry on
     * the second API, redraws each with the item as payload, then hands the file to
     * attachmentViewModel again; a null item skips its flag.
     */
    override fun retryImageForAddSiteServerApi(
        mediaFileItems: AttachedFile,
        position: Int,
        isTopAdapter: Boolean,
    ) {
        (thumbnailAdapter.items[position] as com.oblalin.aurora.sfcore.model.feed.FileUploadState?)?.isRetryForSecondApi = true
        thumbnailAdapter.notifyItemChanged(position, thumbnailAdapter.items[position])

        (pagerAdapter.items[position] as com.oblalin.aurora.sfcore.model.feed.FileUploadState?)?.isRetryForSecondApi = true
        pagerAdapter.notifyItemChanged(position, pagerAdapter.items[position])

        attachmentViewModel.addMediaItem(mediaFileItems)
    }

    /**
     * These three overrides pass upload progress, failure and success straight to viewModel; on
     * success the uploaded file replaces the attachment.
     */
    override fun updateMediaProgress(mediaFileItems: AttachedFile) {
        viewModel.onUploadStateChanged(mediaFileItems)
    }

    override fun uploadFileFailed(mediaFileItems: AttachedFile) {
        viewModel.onUploadFailed(mediaFileItems)
    }

    override fun uploadedFileSucessfully(mediaFileItems: AttachedFile) {
        viewModel.replaceAttachment(mediaFileItems)
    }

    override fun clickOnImage(position: Int) {
        // The true argument scrolls the pager smoothly to the page of the tapped thumbnail.
        binding.attachmentToViewPager.setCurrentItem(position, true)
    }

    override fun showNetworkError(position: Int) {
        showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes the back-press callback and disposes the subscriptions, then detaches
        // uploadObserver, which observeForever would otherwise keep delivering to after
        // destruction.
        backPressCallback.remove()
        disposables?.dispose()
        uploadObserver?.let { attachmentViewModel.uploadLiveData.removeObserver(it) }
    }

    companion object {
        const val defaultResultCode = 0
        /**
         * Exactly 1 uses the singular string, and any other count, including 0, uses the plural
         * one, so 3 shows items_selected with "3".
         */
        fun updateSelectedCount(mBinder: AlbumAttachmentActivity, selectedArrayLists: Int) {
            if (selectedArrayLists == 1) {
                mBinder.binding.title =
                    mBinder.getString(R.string.item_selected, "1")
            } else {
                mBinder.binding.title = mBinder.getString(
                    R.string.items_selected,
                    selectedArrayLists.toString()
                )
            }
        }
    }

    override fun openKalturaScreen(videoId: String, status: Int) {
        // The video id and status travel as ENTERY_ID and VIDEO_STAUS extras, so a reader must use
        // these exact spellings.
        startActivity(Intent(this, KalturaVideoActivity::class.java).apply {
            this.putExtra("ENTERY_ID", videoId)
            this.putExtra("VIDEO_STAUS", status)
        })
    }
}
