/*
 * Drives paging for the people tab fragment as its lists scroll, reading and updating the
 * fragment's paging flags directly. In mode 0 it either asks the view model for the next online
 * page or starts an offline PeopleLoadTask. Any other mode appends a load-more row to the
 * horizontal filter list instead.
 */
package app.people.tab

import com.oblalin.aurora.commons.database.zeus.tables.PeopleTabModel
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment

import app.response3.PeopleFilterItem
import util.AppUtils
import app.util2.EndlessScrollListener

import logging.CrashReporter

class PeopleEndlessScrollListener(
    val fragment: PeopleTabFragment, linearLayoutManager: LinearLayoutManager, val mode: Int
) : EndlessScrollListener(linearLayoutManager) {

    /**
     * Only mode 0 hides the keyboard before a load; other modes do nothing here.
     */
    override fun onPrepareLoad() {

        when (mode) {
            0 -> AppUtils.hideKeyboard(fragment.getSearchEditTextPeopleTab())
        }
    }

    override fun onLoadMore() {

        when (mode) {
            0 -> {
                // The online page is requested only when a reset was requested, no load is
                // running, and pageToken is set and not "0". PeopleLoadTask's other mode sets it
                // to "0", which routes paging to the offline branch below.
                if (fragment.isResetRequested && !fragment.isListLoading && AppUtils.hasValue(
                        fragment.pageToken
                    ) && !fragment.pageToken.equals(
                        "0",
                        ignoreCase = true
                    )
                ) {
                    // isListLoading is set before the request so a second scroll event fails the
                    // guard above and cannot start another one.
                    fragment.isListLoading = true
                    fragment.isFirstPage = false
                    fragment.peopleViewModel.loadPeople(
                        fragment.isSearchPending,
                        fragment.selectedFiltersMap,
                        fragment.pageToken,
                        fragment.emptyString,
                        fragment.pageSize
                    )
                } else if (fragment.pageOffset!! > 0) {
                    // Returns without loading when the list is null or when item 0's pageSize
                    // equals the current offset, e.g. both 40.
                    if (fragment.peopleList == null || (fragment.peopleList.get(0) as PeopleTabModel).pageSize == fragment.pageOffset) {
                        return
                    }
                    PeopleLoadTask(
                        fragment,
                        0
                    ).execute(fragment.getSearchEditTextPeopleTab().text.toString())
                }
            }
            else -> {
                // The load-more row is added only when no load is running and filterPosition is
                // null or non-zero. A failure while adding it is logged, and the later steps still
                // run.
                if (!fragment.isListLoading && ((fragment.filterPosition == null) || (fragment.filterPosition != 0))) {
                    try {
                        val obj = PeopleFilterItem()
                        obj.setItemType("loadmore")
                        fragment.listOfFiltersHorizontal.add(obj)
                        fragment.adapterFilterList.notifyItemInserted(fragment.listOfFiltersHorizontal.size - 1)
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                    }
                    fragment.isFirstPage = false
                    fragment.hideFilterView(true)

                }
            }
        }
    }
}
