/*
 * Builds the success and failure callbacks for loading one page of the blog list. Both clear
 * isLoading and post items; success merges the page and next token into items.
 */
package app.blog

import android.content.Context
import android.view.View
import androidx.fragment.app.r_2
import app.common.elementAtSizeOffset
import app.common.elementFromEnd
import app.util.isValidText
import java.util.Collections
import model.content.ContentListResponse
import model.content.ContentItem as Feed

/**
 * Only a ContentListResponse is applied; any other value just clears isLoading.
 */
fun BlogViewModel.PageResultHandler(context: Context, isPullToRefresh: Boolean) = { logsResponse: Any? ->
            isLoading = false
            if (logsResponse is ContentListResponse) {
                if (nextPageToken.isValidText() && items.elementAtSizeOffset(-1) == null) {
                    r_2.z(items, -1)
                }
                itemsLiveData.postValue(items)
                contentVisibility.postValue(View.GONE)
                if (isPullToRefresh) {
                    // On pull-to-refresh, items are emptied before the new page is added, so the
                    // page replaces the list rather than extending it.
                    items.clear()
                }
                // Reset first so that a response without a token leaves none behind and no null
                // row gets added.
                nextPageToken = ""
                logsResponse.result?.blogNextPageToken?.let {
                    nextPageToken = it
                }
                logsResponse.result?.listOfItem?.let {
                    items.addAll(it)
                    if (nextPageToken.isValidText()) {
                        // A null row is appended only while another page can still be requested.
                        items.add(null)
                    }
                }
                // Sorts by modifiedDate as strings; null rows sort after all items, so the loading
                // row stays last.
                Collections.sort(items, Comparator<Feed?> { obj1, obj2 ->
                    when {
                        obj1 == null && obj2 == null -> 0
                        obj1 == null -> 1
                        obj2 == null -> -1
                        else -> (obj1.modifiedDate ?: "").compareTo(obj2.modifiedDate ?: "")
                    }
                })
                itemsLiveData.postValue(items)
                // An empty list after the merge is reported through showError.
                if (items.size == 0) {
                    showError(context, Throwable("Genric"))
                }
                loading.postValue(false)
            }
        }

/**
 * For the failure callback, the last flag passed to showError is true only for a non-refresh load
 * that still has a next token.
 */
fun BlogViewModel.PageErrorHandler(context: Context, isPullToRefresh: Boolean) = { throwable: Throwable ->
            isLoading = false
            if (nextPageToken.isValidText() && items.elementFromEnd(1) == null) {
                r_2.B(items, 1)
            }
            itemsLiveData.postValue(items)
            showError(context, throwable, items.size, !isPullToRefresh && nextPageToken.isValidText())
        }
