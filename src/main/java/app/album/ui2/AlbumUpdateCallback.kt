/*
 * Turns values pushed to the album attachment screen into UI updates, with one instance per type
 * so that one class can serve several observers. Upload lists are converted to FileUploadState and
 * given to both the pager and the thumbnail adapters, which are matched by index and by uniqueId.
 * Several branches act only while the activity is resumed. The last branch changes the second-API
 * flags of one item in each adapter.
 */
package app.album.ui2

import androidx.lifecycle.Lifecycle
import app.core.ads.StateHolder
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.zeus.album.view.AlbumAttachmentActivity
import com.oblalin.aurora.zeus.model.feed.AttachedFile
import com.oblalin.aurora.zeus.model.feed.UploadItem
import com.oblalin.aurora.sfcore.model.feed.FileUploadState

/**
 * Each branch casts the value to the class its type expects (StateHolder, AttachedFile, a list of
 * UploadItem, Int, Boolean, Throwable or a Pair), so each instance must be attached to a source
 * that supplies that class.
 */
class AlbumUpdateCallback(
    private val activity: AlbumAttachmentActivity,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // runOnUiThread runs the SwitchedRunnable (kind 15) at once if the caller is
                // already on the main thread, and otherwise posts it there.
                activity.runOnUiThread(SwitchedRunnable(15, value as StateHolder, activity))
            }
            1 -> {
                val file = value as AttachedFile
                // A file that arrives while the screen is not resumed is dropped, not queued.
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    activity.attachmentViewModel.addMediaItem(file)
                }
            }
            2 -> {
                // A null list is ignored. An empty list still passes empty lists to both adapters
                // and a count of 0.
                val uploadItems = value as ArrayList<UploadItem?>?
                uploadItems?.let {
                    val states = toUploadStates(it)
                    activity.pagerAdapter.updateItems(states)
                    // The thumbnail adapter gets a copy of the list, so the two adapters do not
                    // share one list object, but the FileUploadState items inside both lists are
                    // the same instances.
                    activity.thumbnailAdapter.updateItems(ArrayList(states))
                    AlbumAttachmentActivity.updateSelectedCount(activity, it.size)
                }
            }
            3 -> {
                val imageCount = value as Int?
                val viewModel = activity.viewModel
                // This branch ignores the pushed value and reads the image list again from the
                // view model.
                val uploadItems = viewModel.imageFiles
                if (uploadItems != null) {
                    // When no images are left, the screen finishes with result 4 instead of
                    // showing empty adapters.
                    if (uploadItems.isEmpty()) {
                        activity.finishWithResult(4)
                    } else {
                        val states = toUploadStates(uploadItems)
                        activity.thumbnailAdapter.updateItems(ArrayList(states))
                        activity.pagerAdapter.updateItems(states)
                        AlbumAttachmentActivity.updateSelectedCount(activity, uploadItems.size)
                        // Of the shown branches, only this one writes totalCount on the attachment
                        // view model.
                        activity.attachmentViewModel.totalCount = uploadItems.size
                    }
                }
            }
            4 -> {
                val imageCount = value as Int?
                activity.binding.attachmentToViewPager.setCurrentItem(activity.thumbnailAdapter.currentIndex, false)
                activity.thumbnailAdapter.selectItemAt(activity.thumbnailAdapter.currentIndex)
            }
            5 -> {
                val saveCompleted = value as Boolean?
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // After a save, the caption field is cleared only while the screen is resumed,
                    // and the screen finishes with result -1 (Activity.RESULT_OK).
                    activity.binding.editText.setText("")
                    activity.setResult(-1)
                    activity.finish()
                }
            }
            // Every error value goes to the activity's network-failure display, whatever its
            // cause.
            6 -> activity.showNetworkFailError(value as Throwable)
            else -> {
                // The pair holds (status code, uniqueId). A null pair, or an id that matches no
                // item, leaves both adapters unchanged.
                val updateData = value as Pair<Int, String>?
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // First value 2 marks the item's second API call as succeeded, 3 as failed
                    val adapter2 = activity.thumbnailAdapter
                    if (updateData != null) {
                        val items = adapter2.items
                        // indexOfFirst returns -1 when no item matches, and when ids repeat the
                        // first match wins.
                        val position = items.indexOfFirst { it?.uniqueId == updateData.second }
                        if (position != -1) {
                            val item = items[position]
                            // Codes other than 2 and 3 change no flags, but the item is still
                            // passed to updateItem.
                            updateData.first.let {
                                when (it) {
                                    2 -> {
                                        item?.isSecondApiSuccess = true
                                        item?.isSecondApiFailed = false
                                        item?.isRetryForSecondApi = false
                                    }
                                    3 -> {
                                        item?.isSecondApiSuccess = false
                                        item?.isSecondApiFailed = true
                                        item?.isRetryForSecondApi = false
                                    }
                                }
                            }
                            // Refreshes only the matched position with its new flags.
                            adapter2.updateItem(position, item)
                        }
                    }

                    // The same lookup and update are repeated on the pager adapter, so the
                    // full-size page matches its thumbnail.
                    val adapter1 = activity.pagerAdapter
                    if (updateData != null) {
                        val items = adapter1.items
                        val position = items.indexOfFirst { it?.uniqueId == updateData.second }
                        if (position != -1) {
                            val item = items[position]
                            updateData.first.let {
                                when (it) {
                                    2 -> {
                                        item?.isSecondApiSuccess = true
                                        item?.isSecondApiFailed = false
                                        item?.isRetryForSecondApi = false
                                    }
                                    3 -> {
                                        item?.isSecondApiSuccess = false
                                        item?.isSecondApiFailed = true
                                        item?.isRetryForSecondApi = false
                                    }
                                }
                            }
                            adapter1.updateItem(position, item)
                        }
                    }
                }
            }
        }
    }

    /**
     * The adapters hold FileUploadState while the view model lists UploadItem; each item is copied
     * field by field (null entries are skipped), so the adapters show the same upload state.
     */
    private fun toUploadStates(list: List<UploadItem?>): List<FileUploadState> = list.filterNotNull().map { u ->
        FileUploadState().apply {
            contentDocumentId = u.contentDocumentId
            isSelected = u.isSelected
            isUploaded = u.isUploaded
            isUploading = u.isUploading
            isUploadingFailed = u.isUploadingFailed
            isUploadingStarted = u.isUploadingStarted
            kalturaId = u.kalturaId
            kalturaStatus = u.kalturaStatus
            progress = u.progress
            title = u.title
            uniqueId = u.uniqueId
            url = u.url
            isVideo = u.isVideo
            isSecondApiProgress = u.isSecondApiProgress
            isSecondApiSuccess = u.isSecondApiSuccess
            isSecondApiFailed = u.isSecondApiFailed
            isRetryForSecondApi = u.isRetryForSecondApi
        }
    }
}
