/*
 * Drives paging for the user selection screen when the scroll listener signals load-more, in one
 * of two modes. Mode 0 appends a "loadmore" placeholder to the recent-search filter list,
 * refreshes the filter adapter and calls closeSearch(true). Any other mode requests the next
 * people page. In that mode, isFilterVisible keeps a second request from starting until the
 * people-page callback resets it.
 */
package app.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import core.CoreUtils
import response.PeopleFilterModel
import app.util2.EndlessScrollListener

class PeopleEndlessScrollListener(private val fragment: UserSelectionFragment, layoutManager: RecyclerView.LayoutManager?, private val mode: Int) :
	EndlessScrollListener(layoutManager as LinearLayoutManager) {
	override fun onLoadMore() {
		when (mode) {
			0 -> {
				// totalCount holds the filter result's nextPageToken, so a known zero means no
				// placeholder is added, while null still lets loading go on.
				if(fragment.peopleViewModel.totalCount != null && fragment.peopleViewModel.totalCount == 0){
					return
				}

				// Append a load-more placeholder item to the filter list
				try {
					val loadMoreItem = PeopleFilterModel.ListOfItem()
					loadMoreItem.itemType = "loadmore"

					fragment.peopleViewModel.recentSearches.add(loadMoreItem)
					fragment.getFilterListAdapter().updateItems(fragment.peopleViewModel.recentSearches)
				} catch (e: Exception) {
					CoreUtils.logException(e)
				}
				fragment.isFirstLoad = false
				fragment.closeSearch(true)
			}
			else -> {
				// A currentPage of 0 is what the people-page callback stores when no next-page
				// token arrived, so there is nothing left to fetch.
				if (fragment.isFilterVisible || fragment.peopleViewModel.currentPage == 0)
					return
				fragment.isFilterVisible = true
				fragment.peopleViewModel.reloadPeople(fragment.peopleViewModel.currentPage, "", fragment.peopleViewModel.activeFilters)
			}
		}
	}

	override fun onPrepareLoad() {
	}

}
