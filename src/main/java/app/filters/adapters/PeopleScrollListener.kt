/*
 * Pages the people tab as its lists scroll: PaginationListener calls loadMore, and the mode
 * decides whether the next people page or the next filter-value page is loaded. Both paths read
 * and flip paging state owned by the fragment (hasMorePages, firstPage, pageCursor, pageOffset,
 * listOffset), which PeopleTaskRunnable also resets, so that state must be kept consistent across
 * these classes.
 */
package app.filters.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import app.core.session.CommonUtils
import app.util.AppUtils
import app.util.PaginationListener
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import app.response3.PeopleFilterItem
import com.oblalin.aurora.commons.database.core.tables.PeopleTabModel

/**
 * Mode 0 pages the people list, any other mode pages the filter values.
 */
class PeopleScrollListener(
    private val fragment: PeopleTabFragment,
    peopleLinearLayoutManager: LinearLayoutManager,
    private val mode: Int
) : PaginationListener(peopleLinearLayoutManager) {
    override fun loadMore() {
        when (mode) {
            0 -> {
                // The next page is requested only when online (offline the local rows are topped
                // up below, as the people reload does), no request is in flight, and the cursor is
                // a usable string other than "0", which marks a reset.
                if (AppUtils.isNetworkAvailable() && !fragment.hasMorePages
                    && AppUtils.isNonEmpty(fragment.pageCursor)
                    && !fragment.pageCursor.equals("0", ignoreCase = true)
                ) {
                    // Set before the request, so later scroll callbacks fail the !hasMorePages
                    // test and cannot start a second fetch for the same cursor.
                    fragment.hasMorePages = true
                    fragment.firstPage = false
                    fragment.peopleViewModel.fetchPeople(
                        fragment.isComingFromSearch,
                        fragment.filterValueMap,
                        fragment.pageCursor,
                        fragment.searchEditTextPeopleTab.text.toString(),
                        fragment.pageSize
                    )
                } else {
                    // When online paging is not possible, the local list is reloaded only if
                    // listOffset is positive and the first row's rank differs from it; for
                    // example, listOffset 40 with first rank 0 runs PeopleTabLoadTask mode 0 with
                    // the current search text, while rank 40 does nothing. listOffset must be
                    // non-null here or the !! throws.
                    if (fragment.listOffset!! > 0) {
                        val peopleList = fragment.peopleItems
                        if (peopleList != null) {
                            if ((peopleList[0] as PeopleTabModel).rank != fragment.listOffset) {
                                PeopleTabLoadTask(fragment, 0).execute(
                                    fragment.searchEditTextPeopleTab.text.toString()
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Filter paging also uses hasMorePages as its busy flag; a pageOffset of exactly 0
                // stops loading, while null still allows it.
                if (!fragment.hasMorePages) {
                    if (fragment.pageOffset == null || fragment.pageOffset != 0) {
                        try {
                            // A "loadmore" placeholder row is appended and announced at its index,
                            // e.g. 9 items become 10 and notifyItemInserted(9) is sent.
                            val loading = PeopleFilterItem()
                            loading.itemType = "loadmore"
                            fragment.filterItems.add(loading)
                            fragment.adapterFilterList.notifyItemInserted(fragment.filterItems.size - 1)
                        } catch (e: Exception) {
                            CommonUtils.logException(e)
                        }
                        // A failure while adding the placeholder is only logged, so the next
                        // filter page is still requested.
                        fragment.firstPage = false
                        fragment.applyFilter(true)
                    }
                }
            }
        }
    }

    /**
     * Mode 0 hides the keyboard from the people search field; the filter mode leaves the keyboard
     * as it is.
     */
    override fun dismissSearch() {
        when (mode) {
            0 -> AppUtils.hideKeyboard(fragment.searchEditTextPeopleTab)
            else -> {}
        }
    }
}
