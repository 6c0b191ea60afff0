/*
 * Applies a paged API response to the view model's lists and then ends the loading state. With a
 * mode other than 0 it accepts a LatestItemsResponse and fills feedList; with mode 0 it accepts a
 * HomeFeedResponse and fills offlineList. Each path merges the new page and records the next-page
 * token. When more pages exist it appends an item with itemType "progress", then publishes through
 * LiveData.
 */
package app.listing4

import android.content.Context
import androidx.fragment.app.r_2
import app.listing4.ErrorHandler
import app.home3.HomeFeedResponse
import app.latest.LatestItemsResponse
import app.util.AppUtils
import com.oblalin.aurora.commons.model.home.Latest
import com.oblalin.aurora.commons.model.site.Category
import com.oblalin.aurora.sfcore.model.ApiError

class PageResultHandler(
    private val viewModel: SiteListViewModel,
    private val append: Boolean,
    private val clearExisting: Boolean,
    private val context: Context,
    // 0 handles category pages, any other value handles latest items
    private val mode: Int
) : (ApiError) -> Unit {

    /**
     * Responses of the other type, or with a null list, skip straight to the loading reset at the
     * end.
     */
    private fun handleResult(x: ApiError) {
        if (mode != 0) {
            if (x is LatestItemsResponse) {
                val list = x.result?.listOfItems
                if (list != null) {
                    if (list.size > 0) {
                        // When appending to a non-empty list, clearExisting is not consulted, so
                        // existing rows are kept.
                        if (append && viewModel.feedList.size > 0) {
                            r_2.B(viewModel.feedList, 1)
                        } else if (clearExisting) {
                            viewModel.feedList.clear()
                        }
                        viewModel.feedList.addAll(list as ArrayList<Latest>)
                        val nextPageToken = x.result.nextPageToken
                        val data = viewModel.feedList
                        // A token of 0, or one whose text fails isValidText, ends paging:
                        // nextPageToken becomes empty and no progress row is added.
                        if (nextPageToken != 0 && AppUtils.isValidText(nextPageToken.toString())) {
                            viewModel.nextPageToken = nextPageToken.toString()
                            val data2 = Latest()
                            data2.itemType = "progress"
                            data.add(data2)
                        } else {
                            viewModel.nextPageToken = ""
                        }
                        // This path posts the list itself, while the mode 0 path posts the whole
                        // response.
                        viewModel.pollLiveData.postValue(data)
                    }
                    // An empty page leaves the list untouched and reports a generic error instead.
                    if (list.size == 0) {
                        viewModel.showError(context, Throwable("Genric"))
                    }
                }
            }
        } else if (x is HomeFeedResponse) {
            val list = x.result?.category
            if (list != null) {
                if (list.size > 0) {
                    if (append && viewModel.offlineList.size > 0) {
                        r_2.B(viewModel.offlineList, 1)
                    } else if (clearExisting) {
                        viewModel.offlineList.clear()
                    }
                    viewModel.offlineList.addAll(list)
                    if (AppUtils.isValidText(x.result.nextPageToken)) {
                        viewModel.nextPageToken = x.result.nextPageToken
                        val category = Category()
                        category.itemType = "progress"
                        viewModel.offlineList.add(category)
                    } else {
                        viewModel.nextPageToken = ""
                    }
                    viewModel.feedLiveData.postValue(x)
                }
                if (list.size == 0) {
                    viewModel.showError(context, Throwable("Genric"))
                }
            }
        }
        // Runs for every response, matched or not, so the loader is always hidden afterwards.
        viewModel.isLoading = false
        viewModel.loading.postValue(false)
        viewModel.updateVisibility(false, true)
    }

    override fun invoke(x: ApiError) {
        handleResult(x)
    }

}
