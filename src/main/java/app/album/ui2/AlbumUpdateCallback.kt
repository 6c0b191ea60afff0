package app.album.ui2

import androidx.lifecycle.Lifecycle
import app.core.ads.StateHolder
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.zeus.album.view.AlbumAttachmentActivity
import com.oblalin.aurora.zeus.model.feed.AttachedFile
import com.oblalin.aurora.zeus.model.feed.UploadItem

/**
 * type selects how value is cast and handled; a value of the wrong type throws ClassCastException.
 */
class AlbumUpdateCallback(
    private val activity: AlbumAttachmentActivity,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                activity.runOnUiThread(SwitchedRunnable(15, value as StateHolder, activity))
            }
            1 -> {
                val file = value as AttachedFile
                // Media added while the activity is not RESUMED is dropped, not queued.
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    activity.attachmentViewModel.addMediaItem(file)
                }
            }
            2 -> {
                val uploadItems = value as ArrayList<UploadItem?>?
                uploadItems?.let {
                    activity.pagerAdapter.updateItems(it)
                    // The thumbnail adapter gets its own copy of the list while the pager adapter
                    // gets the original list.
                    activity.thumbnailAdapter.updateItems(ArrayList(it))
                    AlbumAttachmentActivity.updateSelectedCount(activity, it.size)
                }
            }
            3 -> {
                val imageCount = value as Int?
                val viewModel = activity.viewModel
                val uploadItems = viewModel.uploadItems
                if (uploadItems != null) {
                    // An empty upload list finishes the activity with result 4; a null list
                    // changes nothing.
                    if (uploadItems.isEmpty()) {
                        activity.finishWithResult(4)
                    } else {
                        activity.thumbnailAdapter.updateItems(uploadItems)
                        activity.pagerAdapter.updateItems(uploadItems)
                        AlbumAttachmentActivity.updateSelectedCount(activity, uploadItems.size)
                        activity.attachmentViewModel.totalCount = uploadItems.size
                    }
                }
            }
            4 -> {
                val imageCount = value as Int?
                activity.binding.viewPager.setCurrentItem(activity.thumbnailAdapter.selectedPosition, false)
                activity.thumbnailAdapter.selectPosition(activity.thumbnailAdapter.selectedPosition)
            }
            5 -> {
                val saveCompleted = value as Boolean?
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    activity.binding.editText.text = ""
                    activity.setResult(-1)
                    activity.finish()
                }
            }
            6 -> activity.showNetworkFailError(value as Throwable)
            else -> {
                // updateData.second is matched against uniqueId; an id that is absent in an
                // adapter leaves that adapter unchanged.
                val updateData = value as Pair<Int, String>?
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // First value 2 marks the item's second API call as succeeded, 3 as failed
                    val adapter2 = activity.thumbnailAdapter
                    if (updateData != null) {
                        val items = adapter2.items
                        val position = items.indexOfFirst { it?.uniqueId == updateData.second }
                        if (position != -1) {
                            val item = items[position]
                            // A first value other than 2 or 3 still calls updateItem with the
                            // unchanged item.
                            updateData.first.let {
                                when (it) {
                                    2 -> {
                                        item?.secondApiSuccess = true
                                        item?.secondApiFailed = false
                                        item?.retryForSecondApi = false
                                    }
                                    3 -> {
                                        item?.secondApiSuccess = false
                                        item?.secondApiFailed = true
                                        item?.retryForSecondApi = false
                                    }
                                }
                            }
                            adapter2.updateItem(position, item)
                        }
                    }

                    // The pager adapter has its own item list, so the same update is applied to it
                    // separately.
                    val adapter1 = activity.pagerAdapter
                    if (updateData != null) {
                        val items = adapter1.items
                        val position = items.indexOfFirst { it?.uniqueId == updateData.second }
                        if (position != -1) {
                            val item = items[position]
                            updateData.first.let {
                                when (it) {
                                    2 -> {
                                        item?.secondApiSuccess = true
                                        item?.secondApiFailed = false
                                        item?.retryForSecondApi = false
                                    }
                                    3 -> {
                                        item?.secondApiSuccess = false
                                        item?.secondApiFailed = true
                                        item?.retryForSecondApi = false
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
}
