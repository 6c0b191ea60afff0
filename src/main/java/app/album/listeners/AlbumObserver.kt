/*
 * A single class acts as several observers for the album attachment screen, and kind picks the
 * branch that invoke runs for each value it receives. The branches do different jobs: refill both
 * the pager and thumbnail adapters, add an attached file, finish the screen, show a network error,
 * or update one upload's second-API status in both adapters. Several branches act only while the
 * activity's lifecycle is RESUMED, so values that arrive while it is paused or stopped are
 * dropped. Each branch that changes list contents updates the thumbnail adapter and the pager
 * adapter together, so the two views show the same items.
 */
package app.album.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.model.feed.FileUploadState

class AlbumObserver(val activity: AlbumAttachmentActivity, val kind: Int) :
    Function1<Any?, Unit> {

    /**
     * Kind decides what happens here, not the argument. With kind 2 it reloads both adapters from
     * the view model's media items. Any other kind (3, from invoke) moves the pager to the
     * thumbnail adapter's currentIndex and selects that thumbnail.
     */
    fun onListUpdated(integer: Int?) {
        when (kind) {
            2 -> {
                val list = activity.viewModel.getMediaItems().filterNotNull()
                if (list != null) {
                    if (list.isEmpty()) {
                        // Once no media is left, for example after the last item is removed, the
                        // screen finishes with result 4 and the adapters are not touched.
                        activity.finishWithResult(4)
                    } else {
                        val thumbnailAdapter = activity.thumbnailAdapter
                        thumbnailAdapter.items.clear()
                        thumbnailAdapter.items.addAll(list)
                        thumbnailAdapter.notifyDataSetChanged()

                        val pagerAdapter = activity.pagerAdapter
                        pagerAdapter.items.clear()
                        pagerAdapter.items.addAll(list)
                        pagerAdapter.notifyDataSetChanged()

                        // The title and pendingCount use the size after nulls are dropped: with
                        // three entries, one of them null, both become 2.
                        AlbumAttachmentActivity.updateSelectedItemsTitle(activity, list.size)
                        activity.albumViewModel.pendingCount = list.size
                    }
                }
            }
            else -> {
                // Passing false makes the pager jump straight to the page with no scroll
                // animation.
                activity.binding.pager.setCurrentItem(activity.thumbnailAdapter.currentIndex, false)
                activity.thumbnailAdapter.selectItemAt(activity.thumbnailAdapter.currentIndex)
            }
        }
    }
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast requires an AttachedFile, and any other non-null value throws. The file
                // reaches the upload view model only while the screen is resumed.
                val attachedFile = p1 as AttachedFile
                if ((activity.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
                    val mediaUploadViewModel = activity.albumViewModel
                    mediaUploadViewModel.addToSite(attachedFile)
                }
            }
            1 -> {
                // Both adapters are refilled from the same list and the title is set to its size.
                // A null list changes nothing.
                val list = p1 as ArrayList<FileUploadState>?
                if (list != null) {
                    val pagerAdapter = activity.pagerAdapter
                    pagerAdapter.items.clear()
                    pagerAdapter.items.addAll(list)
                    pagerAdapter.notifyDataSetChanged()

                    val thumbnailAdapter = activity.thumbnailAdapter
                    val copy = ArrayList<FileUploadState>()
                    copy.addAll(list)
                    thumbnailAdapter.items.clear()
                    thumbnailAdapter.items.addAll(copy)
                    thumbnailAdapter.notifyDataSetChanged()

                    AlbumAttachmentActivity.updateSelectedItemsTitle(activity, list.size)
                }
            }
            2 -> {
                // Kinds 2 and 3 both go through onListUpdated, which takes its
                // reload-or-reposition choice from kind.
                onListUpdated(p1 as Int?)
            }
            3 -> {
                onListUpdated(p1 as Int?)
            }
            4 -> {
                // While resumed, this clears the title field, sets result -1 (Activity.RESULT_OK)
                // and closes the screen.
                val flag = p1 as Boolean?
                if ((activity.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
                    val binding = activity.binding
                    binding.editTitle.setText("")
                    activity.setResult(-1)
                    activity.finish()
                }
            }
            5 -> {
                // The value must be a Throwable, or the cast throws before any error is shown.
                activity.showNetworkFailError(p1 as Throwable)
            }
            else -> {
                // The pair holds a status code first and an upload's uniqueId second. Code 2 marks
                // the second API call as succeeded and code 3 marks it as failed, and both clear
                // the retry flag. Any other code leaves the flags as they are but still refreshes
                // the row.
                val pair = p1 as Pair<*, *>?
                if ((activity.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
                    val thumbnailAdapter = activity.thumbnailAdapter
                    // -1 stands for "not found". The search below counts positions until an item's
                    // uniqueId equals pair.second.
                    var index = -1
                    if (pair != null) {
                        val items = thumbnailAdapter.items
                        val iterator = items.iterator()
                        index = 0
                        // With ids [a, b, c] and pair.second b, the loop stops at index 1. An id
                        // that is not in the list runs the iterator out and resets the index to
                        // -1.
                        while (true) {
                            if (iterator.hasNext() == false) {
                                index = -1
                                break
                            }
                            val item = iterator.next() as FileUploadState?
                            if (item?.uniqueId == pair.second) {
                                break
                            }
                            index++
                        }
                        if (index != -1) {
                            val fileUploadState = items.get(index) as FileUploadState?
                            if ((pair.first as Number).toInt() == 2) {
                                fileUploadState?.isSecondApiSuccess = true
                                fileUploadState?.isSecondApiFailed = false
                                fileUploadState?.isRetryForSecondApi = false
                            } else if ((pair.first as Number).toInt() == 3) {
                                fileUploadState?.isSecondApiSuccess = false
                                fileUploadState?.isSecondApiFailed = true
                                fileUploadState?.isRetryForSecondApi = false
                            }

                            // Passing the state object as a payload lets the adapter rebind just
                            // that row.
                            thumbnailAdapter.notifyItemChanged(index, fileUploadState)
                        }
                    }

                    val pagerAdapter = activity.pagerAdapter

                    // The pager's own list is searched again instead of reusing the thumbnail
                    // index, so each adapter is notified at the position it actually holds.
                    if (pair != null) {
                        val items1 = pagerAdapter.items
                        val iterator1 = items1.iterator()
                        index = 0
                        while (true) {
                            if (iterator1.hasNext() == false) {
                                index = -1
                                break
                            }
                            val item1 = iterator1.next() as FileUploadState?
                            if (item1?.uniqueId == pair.second) {
                                break
                            }
                            index++
                        }
                        if (index != -1) {
                            val fileUploadState = items1.get(index) as FileUploadState?
                            if ((pair.first as Number).toInt() == 2) {
                                fileUploadState?.isSecondApiSuccess = true
                                fileUploadState?.isSecondApiFailed = false
                                fileUploadState?.isRetryForSecondApi = false
                            } else if ((pair.first as Number).toInt() == 3) {
                                fileUploadState?.isSecondApiSuccess = false
                                fileUploadState?.isSecondApiFailed = true
                                fileUploadState?.isRetryForSecondApi = false
                            }
                            pagerAdapter.notifyItemChanged(index, fileUploadState)
                        }
                    }
                }
            }
        }
    }
}
