/*
 * Hosts the album attachment screen: a horizontal thumbnail strip above a pager, both backed by
 * lazily built adapters and bound to two view models. The base class's viewModel holds the picked
 * attachments and their uploads. albumViewModel tracks album progress and errors, and adds files
 * to the site. onCreate wires observers on both, so selection, uploads and errors drive the title,
 * rows, dialogs and closing. Adapter and upload callbacks arrive through the overrides, which
 * forward to a view model or end the screen through finishWithResult.
 */
package com.oblalin.aurora.sfcore.album.view

import app.album.adapter2.AlbumImageAdapter
import app.album.adapter2.AlbumViewPagerAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.p0
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.c_2
import app.album.listeners.AlbumClickListener
import app.album.listeners.AlbumObserver
import app.album.listeners.DialogClickListener as RemoveImageDialogListener
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.album.callback.IAttachmentActivityCallback
import com.oblalin.aurora.sfcore.album.callback.IImageAdapterCallback
import com.oblalin.aurora.sfcore.base.AttachmentBaseActivity
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.videoplay.view.KalturaVideoActivity
import common.TintUtils
import app.databinding2.ViewPagerBinding
import app.widget.text.EdgeSpacingItemDecoration
import app.ui.listeners.DialogClickListener
import app.ui.listeners.FunctionObserver
import app.core.state.AppPreferences
import app.image3.DrawableUtils
import utils.DateConverter
import app.awareness.MediaUploadViewModel

/**
 *  Screen that shows the attachments picked for an album and uploads them.
 */
class AlbumAttachmentActivity : AttachmentBaseActivity(), IImageAdapterCallback,
    IAttachmentActivityCallback {

    /**
     * Assigned in onCreate. updateSelectedItemsTitle reads it, so calling that before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewPagerBinding
    /**
     * Resolved on first access through the base class's viewModelFactory and scoped to this
     * activity, so it outlives configuration changes.
     */
    val albumViewModel: MediaUploadViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MediaUploadViewModel::class.java]
    }

    val thumbnailAdapter by lazy { AlbumImageAdapter(this) }
    val pagerAdapter by lazy { AlbumViewPagerAdapter(this) }

    companion object {
        const val promptSqliteStore = 0

        /**
         * A size of 1 uses item_selected with "1". Any other size, such as 0 or 3, uses
         * items_selected with that number, for example "3".
         */
        @JvmStatic
        fun updateSelectedItemsTitle(activity: AlbumAttachmentActivity, size: Int) {
            when (size) {
                1 -> {
                    activity.binding.title = activity.getString(R.string.item_selected, "1")
                }

                else -> {
                    activity.binding.title =
                        activity.getString(R.string.items_selected, size.toString())
                }
            }
        }


    }

    val backPressedCallback = p0(this, 1)

    /**
     * Every exit through here reports RESULT_CANCELED and carries the action code under
     * type_of_cancel_from_attachment.
     */
    fun finishWithResult(action: Int) {
        setResult(RESULT_CANCELED, Intent().putExtra("type_of_cancel_from_attachment", action))
        finish()
    }

    fun showDiscardDialog(clickListener: DialogInterface.OnClickListener) {
        DateConverter.showAlertDialog(
            this,
            clickListener,
            getString(R.string.discard_upload_msg),
            getString(R.string.common_cancel),
            getString(R.string.discard_upload),
        )
    }

    /**
     * A null attachment list counts as empty. When anything is selected, the user must confirm
     * through the discard dialog; otherwise the screen closes at once with the given action.
     */
    fun cancelWithConfirmation(action: Int) {
        when ((viewModel.selectedAttachments?.size ?: 0) > 0) {
            true -> showDiscardDialog(DialogClickListener(this, 3))
            false -> finishWithResult(action)
        }
    }

    /**
     * Closes with code 3 only when nothing is selected, and does nothing otherwise.
     */
    override fun handleCancelAction() {
        if ((viewModel.selectedAttachments?.size ?: 0) == 0) finishWithResult(3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.sf_activity_album_attachment)
        binding.lifecycleOwner = this
        binding.position = AppPreferences.getBrandColorInt()
        binding.viewModel = albumViewModel
        // Registers this activity with the base class so its upload events reach the overrides
        // further down.
        attachmentCallback = this

        // A missing extra reads as -1, and the screen closes before any view or observer is set
        // up.
        val selectType = intent?.getIntExtra("type_of_attachment", -1) ?: -1
        if (selectType == -1) {
            finish()
        } else {
            // finish() only schedules the close, so the setup below still runs when the option is
            // rejected.
            if (!dispatchAttachmentOption(selectType)) {
                finish()
            }
            albumViewModel.siteId = intent?.getStringExtra("content_id") ?: ""
            albumViewModel.loaded = intent?.getBooleanExtra("is_own_album", false) ?: false
            viewModel.contentLoaded = true

            TintUtils.applyTint(
                binding.headerText.background,
                AppPreferences.getBrandColorInt()
            )

            TintUtils.applyTint(
                binding.container.background,
                AppPreferences.getBrandColorInt()
            )


            findViewById<ImageView>(R.id.back_btn)
                .setOnClickListener(AlbumClickListener(this, promptSqliteStore))
            binding.headerText.setOnClickListener(AlbumClickListener(this, 1))
            binding.pager.registerOnPageChangeCallback(c_2(this, 2))
            binding.list.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.list.addItemDecoration(
                EdgeSpacingItemDecoration(resources.getDimension(R.dimen.dp_5).toInt())
            )
            // RecyclerView allows stable ids only while an adapter has no observers. The check
            // keeps an adapter that is already attached from throwing IllegalStateException.
            if (!thumbnailAdapter.hasObservers()) {
                thumbnailAdapter.setHasStableIds(true)
            }
            binding.list.adapter = thumbnailAdapter
            // With no item animator, the payload updates from retryImageForAddSiteServerApi redraw
            // rows in place without change animations.
            binding.list.itemAnimator = null
            if (!pagerAdapter.hasObservers()) {
                pagerAdapter.setHasStableIds(true)
            }
            binding.pager.adapter = pagerAdapter
            (DrawableUtils.firstChildOf(binding.pager) as RecyclerView).itemAnimator = null

            // the album's own observer: an uploaded file is added to the album, the rows follow the
            // picks and their uploads, and the saved album closes the screen
            viewModel.mediaUploadUpdate.observe(this, FunctionObserver(7, AlbumObserver(this, 0)))
            // progressStatus and errorStatus each get two observers, this one and a lambda further
            // down, and both run on every change.
            viewModel.itemsUpdated.observe(this, FunctionObserver(8, AlbumObserver(this, 1)))
            viewModel.imageIndexChanged.observe(this, FunctionObserver(9, AlbumObserver(this, 2)))
            viewModel.removedPosition.observe(this, FunctionObserver(10, AlbumObserver(this, 3)))
            albumViewModel.progressStatus.observe(this, FunctionObserver(11, AlbumObserver(this, 4)))
            albumViewModel.errorStatus.observe(this, FunctionObserver(12, AlbumObserver(this, 6)))
            // A positive count with a selected item shows the single-item title. For example, a
            // count of 4 with selected set reads "1".
            viewModel.selectedCountData.observe(this, FunctionObserver(0) {
                updateSelectedItemsTitle(this, if ((it as Int) > 0 && viewModel.selected != null) 1 else it)
            })
            viewModel.uploadStatusData.observe(this, FunctionObserver(1) {
                viewModel.uploadImages()
            })
            viewModel.errorData.observe(this, FunctionObserver(2) {
                albumViewModel.removeUpload(it as String?)
            })
            // Progress 0 with nothing selected means the picks are done. The transparent dialog
            // closes and the keyboard opens on the title field with 100 as the argument.
            viewModel.progressData.observe(this, FunctionObserver(3) {
                if (it == 0 && viewModel.selectedAttachments.isNullOrEmpty()) {
                    closeTransparentDialog()
                    openKeyboard(binding.editTitle, 100)
                }
            })
            // true shows the transparent dialog, while false or null closes it.
            albumViewModel.progressStatus.observe(this, FunctionObserver(4) {
                if (it == true) {
                    showTransparentDialog()
                } else closeTransparentDialog()
            })
            // Tied to this activity's lifecycle, so it is removed when the activity is
            // destroyed.
            albumViewModel.exceptionEvent.observe(this, FunctionObserver(5) {
                showNetworkFailError(it as Throwable)
            })
            // Only a true status shows the album-creation failure.
            albumViewModel.errorStatus.observe(this, FunctionObserver(6) { status ->
                if (status == true) {
                    showNetworkFailError(Throwable(getString(R.string.fail_to_create_album)))
                }
            })
            // Bound to this activity's lifecycle, so the dispatcher drops the callback once the
            // activity is destroyed.
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.b()
    }


    /**
     * The extras are put under the keys exactly as spelled here.
     */
    override fun openKalturaScreen(videoId: String, status: Int) {
        val intent = Intent(this, KalturaVideoActivity::class.java)
        intent.putExtra("ENTERY_ID", videoId)
        intent.putExtra("VIDEO_STAUS", status)
        startActivity(intent)
    }

    /**
     * Removing the last remaining item goes through the discard dialog, which gets the position
     * and the id (null becomes ""). With 3 items selected, the item is removed at once and its
     * upload is dropped.
     */
    override fun removeImage(position: Int, uniqueId: String?) {
        if (viewModel.selectedAttachments?.size == 1) {
            showDiscardDialog(
                RemoveImageDialogListener(
                    this,
                    position,
                    uniqueId.orEmpty(),
                    0
                )
            )
        } else {
            viewModel.removeImageAt(position)
            albumViewModel.removeUpload(uniqueId)
        }
    }


    /**
     * Flags the item at position in both adapters for the second call and notifies it with the
     * item as payload, then retries adding it to the site. A null item skips the flag and sends a
     * null payload. The position must be a valid index in both lists.
     */
    override fun retryImageForAddSiteServerApi(
        mediaFileItems: AttachedFile,
        position: Int,
        isTopAdapter: Boolean
    ) {
        thumbnailAdapter.notifyItemChanged(position, thumbnailAdapter.items[position]?.apply {
            isRetryForSecondApi = true
        })
        pagerAdapter.notifyItemChanged(position, pagerAdapter.items[position]?.apply {
            isRetryForSecondApi = true
        })
        albumViewModel.addToSite(mediaFileItems)
    }

    /**
     * The three base-class upload events below forward unchanged to the shared viewModel.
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

    /**
     * Smooth-scrolls the pager to the page of the tapped thumbnail.
     */
    override fun clickOnImage(pos: Int) {
        binding.pager.setCurrentItem(pos, true)
    }

    override fun handleErrorAction(type: Int) {
        finishWithResult(type)
    }

    /**
     * Network loss closes the screen with action code 5.
     */
    override fun handleNotNetworkError() {
        finishWithResult(5)
    }

    /**
     * A null id is ignored.
     */
    override fun retryImage(uniqueId: String?) {
        uniqueId?.let {
            viewModel.retryUpload(it)
        }
    }

    /**
     * The position is not used, and the same generic connection error is shown for every row.
     */
    override fun showNetworkError(position: Int) {
        showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
    }

}
