/*
 * Triggers paging for the fragment's two lists. Index 0 pages the filter options by adding a
 * "loadmore" placeholder and calling resetFilterState(true); the result returns through
 * UserSelectionCallback index 1, which removes the placeholder. Any other index fetches the next
 * people page, and that result arrives through callback index 3.
 */
package app.fragment.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment
import crash.CrashReporter
import app.response3.PeopleFilterItem
import app.util2.EndlessScrollListener

class UserSelectionScrollListener(val fragment: UserSelectionFragment, linearLayoutManager: RecyclerView.LayoutManager?, val index: Int):
    EndlessScrollListener(if (index != 1) linearLayoutManager as LinearLayoutManager else linearLayoutManager as LinearLayoutManager?) {
    override fun onPrepareLoad() {}
    override fun onLoadMore() {
        when (index) {
            0 -> {
                val reqCode: Int = UserSelectionFragment.REQUEST_CODE
                if (fragment.peopleViewModel.currentPage == null || fragment.peopleViewModel.currentPage != 0) {
                    try {
                        val model = PeopleFilterItem()
                        model.setItemType("loadmore")
                        fragment.peopleViewModel.filterOptions.add(model)
                        fragment.adapterFilterList.updateItems(fragment.peopleViewModel.filterOptions)
                    } catch (e: Exception) {
                        CrashReporter.reportException(e)
                    }
                    fragment.firstLoad = false
                    fragment.resetFilterState(true)
                }
            }
            else -> {
                // isLoadingMore allows one fetch at a time until the callback clears it. A
                // pageIndex of 0, meaning no next token, stops paging.
                if (!fragment.isLoadingMore && fragment.peopleViewModel.pageIndex != 0) {
                    fragment.isLoadingMore = true
                    fragment.peopleViewModel.fetchPeople(fragment.peopleViewModel.pageIndex, "", fragment.peopleViewModel.listOfFiltersHorizontal)
                }
            }
        }
    }
}
