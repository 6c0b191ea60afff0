/*
 * Consumes a SiteSearchModel page in two passes. First it moves nextPageOffset from the current
 * offset and totalRecords. Then it merges the page's non-null items into latestItems, posts them,
 * and appends a "progress" row while totalRecords exceeds the rows held. The loading flags are
 * reset only when listOfItems is present.
 */
package app.home.sites

import androidx.fragment.app.r_2
import app.common.CommonUtils
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.zeus.model.ErrorResponse
import sitesearch.SiteSearchModel

/**
 * Handles a page of [SiteSearchModel] results: advances [SiteListViewModel.nextPageOffset],
 * appends the items to [SiteListViewModel.latestItems] and emits the new list.
 */
class LatestItemsHandler(
    private val viewModel: SiteListViewModel,
    private val applyPagination: Boolean,
    private val clearOnFirstLoad: Boolean,
) : Function1<Any, Unit> {

    override fun invoke(response: Any) {
        val errorResponse = response as ErrorResponse
        if (errorResponse is SiteSearchModel) {
            val data = errorResponse
            val result = data.result
            if (result != null) {
                val totalRecords = result.totalRecords
                val offset = viewModel.nextPageOffset
                // Example: offset 0, totalRecords 50 and a 20-item page give 20; once the offset
                // reaches 50 it becomes -1. This runs before latestItems changes.
                if (offset >= totalRecords) {
                    viewModel.nextPageOffset = -1
                } else {
                    val listOfItems = data.result!!.listOfItems!!
                    viewModel.nextPageOffset = listOfItems.size + offset
                }
            }

            val result2 = data.result
            if (result2 != null) {
                val listOfItems = result2.listOfItems
                if (listOfItems != null) {
                    // With pagination, r_2.B runs only if the checked element is tagged
                    // "progress". Otherwise clearOnFirstLoad empties the list, even when the new
                    // page turns out empty.
                    if (applyPagination && viewModel.latestItems.size > 0 &&
                        (CommonUtils.elementFromEnd(viewModel.latestItems, 1) as Latest).tag == "progress"
                    ) {
                        r_2.B(viewModel.latestItems, 1)
                    } else if (clearOnFirstLoad) {
                        viewModel.latestItems.clear()
                    }

                    if (listOfItems.size > 0) {
                        // Entries whose item is null are skipped, so fewer rows than
                        // listOfItems.size may be added.
                        for (siteContents in listOfItems) {
                            val item1 = siteContents.item
                            if (item1 != null) {
                                viewModel.latestItems.add(item1)
                            }
                        }

                        viewModel.isRequestInFlight = false
                        viewModel.isLoading.postValue(false)
                        viewModel.updateVisibility(false, true)
                        // The "progress" row below is appended only after this post.
                        viewModel.latestItemsLiveData.postValue(viewModel.latestItems)

                        // Post a Latest(progress) spinner row at the tail
                        // if more pages are available.
                        val size = viewModel.latestItems.size
                        // lastIdx counts the real rows and leaves out a trailing "progress" row.
                        // With 20 rows, totalRecords 50 adds the spinner row, while totalRecords
                        // 20 sets the offset to -1.
                        val lastIdx = if (viewModel.latestItems[viewModel.latestItems.size - 1].tag == "progress") {
                            size - 1
                        } else {
                            size
                        }
                        if (data.result!!.totalRecords > lastIdx) {
                            val loaderItem = Latest().apply {
                                tag = "progress"
                            }
                            viewModel.latestItems.add(loaderItem)
                        } else {
                            viewModel.nextPageOffset = -1
                        }
                    } else {
                        // An empty page posts null instead of the list.
                        viewModel.isRequestInFlight = false
                        viewModel.latestItemsLiveData.postValue(null)
                        viewModel.updateVisibility(false, true)
                        viewModel.isLoading.postValue(false)
                    }
                }
            }
        }
    }
}
