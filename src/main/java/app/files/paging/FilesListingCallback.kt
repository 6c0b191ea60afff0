/*
 * Runs as a one-argument callback whose caseIndex picks the behaviour. Case 0 consumes a page of
 * files from an ApiResponse and updates the fragment's list, refresh state and next-page token.
 * Every other index only clears the endless scroll listener's loading flag. It reads and writes
 * the fragment's fields directly and ends by calling refreshItems.
 */
package app.files.paging

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.drive.ApiResponse
import util.AppUtils
import collections.ListUtils
import com.oblalin.aurora.zeus.global_search_files.SharePointFilesListingFragment
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import app.util3.CoroutineLauncher

class FilesListingCallback(
        val fragment: SharePointFilesListingFragment,
        val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(data: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val response = data as ApiResponse
                fragment.pendingRefresh = false
                // Drops the last row and notifies its old index. With 5 items, index 4 is removed
                // and notifyItemRemoved(4) is sent.
                if (fragment.items.size > 0) {
                    val lastItem = fragment.items.size - 1
                    fragment.items.removeAt(lastItem)
                    fragment.adapter.notifyItemRemoved(fragment.items.size)
                }
                // pendingRefresh was just set to false, so progress is always hidden here.
                fragment.adapter.showProgress = fragment.pendingRefresh

                val pullRefreshLayout: SwipeRefreshLayout? = fragment.pullRefreshLayout
                if (pullRefreshLayout != null) {
                    pullRefreshLayout.setEnabled(true)
                    fragment.pullRefreshLayout?.setRefreshing(false)
                }

                fragment.items2 = response.result.listOfItems
                val nextPageToken = response.result.nextPageTokenString
                // Token kept for the next page request. If neither check accepts it, initialQuery
                // is reset.
                fragment.initialQuery = if (AppUtils.isValidString(nextPageToken) || CoroutineLauncher.isPresent(nextPageToken)) nextPageToken else ""
                if (ListUtils.hasItems(fragment.items2)) {
                    // When listenerAttached is set, the new page replaces the list; otherwise it
                    // is appended. The flag is cleared afterwards, so later pages append.
                    if (fragment.listenerAttached) {
                        fragment.items.clear()
                    }

                    val displayItems = fragment.items2
                    if (displayItems != null) {
                        fragment.items.addAll(displayItems)
                    }
                }
                fragment.listenerAttached = false
                fragment.refreshItems()
            }

            else -> {
                fragment.endlessScrollListener?.loading = false
            }
        }
        // Both branches return Unit.
        return Unit
    }
}
