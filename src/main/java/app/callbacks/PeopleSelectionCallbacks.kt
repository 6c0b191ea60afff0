/*
 * Routes each observed value to one fragment update, chosen by index: loading flags (0 and 2),
 * filter-list results (1), people-page results (3), refresh end (4), errors (5) and selection
 * state for any other index. Every branch works on state shared by the fragment and its
 * peopleViewModel. recentSearches backs the filter list, and peopleList backs the people list,
 * with a trailing null marking that more pages exist. Flags such as isFirstLoad,
 * isSearchQueryChanged and isFilterReloading decide whether a result replaces or extends those
 * lists. Each page result also reinstalls the endless scroll listener in its people-paging mode.
 */
package app.callbacks

import android.os.Build
import android.text.Html
import android.view.View
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleContentResult
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import app.model.response4.FilterModel
import numbers.isNumber
import response.PeopleFilterModel
import strings.hasValue
import textcheck.hasText
import utils.AppUtils
import app.util2.EndlessScrollListener
import app.util.ErrorReporter
import viewutils.hide
import viewutils.show

class PeopleSelectionCallbacks(private val fragment: UserSelectionFragment, private val index: Int) : (Any?) -> Unit {

	/**
	 * Only when loading ends does this update the selected-count label and adapters; the empty
	 * text is hidden while loading or in the recognition flow.
	 */
	private fun updateLoadinState(isLoading: Boolean) {
		if (!isLoading) {
			if (fragment.peopleViewModel.filterMap.size > 0 && !fragment.isNominateFlow) {
				fragment.binding.txtSelectedCount.show()
			} else {
				fragment.binding.txtSelectedCount.hide()
			}

			if (fragment.isNominateFlow) {
				// The single-selection adapter receives peopleList itself, while the other adapter
				// receives a new ArrayList copy of it.
				fragment.peopleListSingleSelectionAdapter.setItems(fragment.peopleViewModel.peopleList as ArrayList<Any?>)
			} else {
				fragment.peopleListAdapter.setItems(ArrayList(fragment.peopleViewModel.peopleList as ArrayList<PeopleItem?>))
			}
		}
		fragment.binding.emptyText.visibility = if (isLoading || fragment.isRecognitionFlow) View.GONE else View.VISIBLE
	}

	private fun showSkeletonIfLoading(isLoading: Boolean) {
		// While isFilterVisible marks a scroll-triggered page load, the skeleton stays hidden
		// unless isFilterReloading forces a full reload.
		if (isLoading && (!fragment.isFilterVisible || fragment.isFilterReloading)) {
			fragment.binding.sfSkeletonPeople.show()
		}
	}

	private fun showSelectedUsers(isSelected: Boolean) {
		if (isSelected) {
			fragment.binding.txtSelectedCount.hide()
			fragment.binding.errorPeopleTextView.hide()
			fragment.binding.rLayoutNodataAvailable.hide()
			// The snackbar reports how many entries filterMap holds.
			fragment.sharedViewModel.setSnackbarMessage(
				fragment.getString(R.string.recognition_selected_users, fragment.peopleViewModel.filterMap.size.toString())
			)
		}
	}

	override fun invoke(it: Any?) {
		when (index) {
			0 -> updateLoadinState(it as Boolean)
			1 -> {
				val filterResult = it as PeopleFilterModel?

				fragment.showFilterList()
				fragment.hideSkeleton()

				// PeopleEndlessScrollListener reads this value and stops adding placeholders once
				// it is zero.
				fragment.peopleViewModel.totalCount = filterResult?.nextPageToken

				// A first load rebuilds the list, while a later page first drops the trailing
				// "loadmore" placeholder that the scroll listener appended.
				if (fragment.isFirstLoad) {// clear the filter list
					fragment.peopleViewModel.recentSearches.clear()
				} else if(fragment.peopleViewModel.recentSearches.size > 0 && (fragment.peopleViewModel.recentSearches[fragment.peopleViewModel.recentSearches.size-1] as PeopleFilterModel.ListOfItem).itemType.contains("loadmore")){
					fragment.peopleViewModel.recentSearches.removeAt(fragment.peopleViewModel.recentSearches.size-1)//remove load more item from adapter
					fragment.adapterFilterList.updateItems(fragment.peopleViewModel.recentSearches)
				}

				if (filterResult?.listOfItems != null) {
					//add selected filter as first item
					if (fragment.isFirstLoad) {
						// The recentSearchMap entry keyed by the cached title goes first.
						// addSelectedFilter gets false when that entry exists and true when it
						// does not.
						if(fragment.peopleViewModel.recentSearchMap[fragment.peopleViewModel.weakCache["title"]] != null) {
							fragment.peopleViewModel.recentSearches.add(fragment.peopleViewModel.recentSearchMap[fragment.peopleViewModel.weakCache["title"]] as PeopleFilterModel.ListOfItem)
							fragment.addSelectedFilter(false)
						}else{
							fragment.addSelectedFilter(true)
						}
					}

					//now add other searches excluding selected filter
					filterResult.listOfItems.orEmpty().forEach { filterItem ->
						if(fragment.peopleViewModel.recentSearchMap[fragment.peopleViewModel.weakCache["title"]] != null){
							val selectedFilter = fragment.peopleViewModel.recentSearchMap[fragment.peopleViewModel.weakCache["title"]] as PeopleFilterModel.ListOfItem?
							if(selectedFilter?.name.equals(filterItem.name)){
								return@forEach
							}
						}
						fragment.peopleViewModel.recentSearches.add(filterItem)
					}

					// No result found message handling
					if(fragment.peopleViewModel.recentSearches.size < 1) {
						// The cached search term is used when it is valid text; otherwise the
						// label of the cached filterData is used.
						if(AppUtils.isValidText(fragment.peopleViewModel.weakCache["term"] as String)){
							fragment.showNoFilterResults((fragment.peopleViewModel.weakCache["term"] as String))
						}else {
							fragment.showNoFilterResults((fragment.peopleViewModel.weakCache["filterData"] as FilterModel).label)
						}
					}

					fragment.adapterFilterList.updateItems(fragment.peopleViewModel.recentSearches)

				}
			}
			2 -> showSkeletonIfLoading(it as Boolean)
			3 -> {
				val contentResult = it as PeopleContentResult?

				fragment.binding.sfSkeletonPeople.hide()
				fragment.binding.recyclerViewPeopleList.show()
				fragment.binding.nextParentLayout.show()

				fragment.updateSelectionUi()

				contentResult?.let { result ->

					if (fragment.isSearchActive) {
						fragment.binding.refreshLayout.isRefreshing = false
						fragment.peopleViewModel.peopleList.clear()
						fragment.isSearchActive = false
					}

					// Drops one null load-more marker left by the previous page before the new
					// items are appended.
					if (fragment.peopleViewModel.peopleList.contains(null)) fragment.peopleViewModel.peopleList.remove(null)

					// This clear, and the one for isFilterReloading, make the result replace the
					// list instead of extending it.
					if (fragment.isSearchQueryChanged) {
						fragment.peopleViewModel.peopleList.clear()
						fragment.isSearchQueryChanged = false
					}

					if (fragment.isFilterReloading) {
						fragment.peopleViewModel.peopleList.clear()
						fragment.isFilterReloading = false
					}

					fragment.peopleViewModel.peopleList.addAll(result.listOfItems)
					(result.nextPageToken)?.let {
						// The page number is read from the token's first two characters: "12xyz"
						// gives 12, "5" gives 5, and "ab..." gives -1. A missing token sets the
						// page to 0.
						val pageToken = it.take(2)
						fragment.peopleViewModel.currentPage = if (pageToken.isNumber()) pageToken.toInt() else -1
					}
								?: run { fragment.peopleViewModel.currentPage = 0 }

								// The null marker is added only for a positive page, so -1 and 0
								// leave no marker.
								if (fragment.peopleViewModel.currentPage > 0)
									fragment.peopleViewModel.peopleList.add(null)

								if (fragment.peopleViewModel.peopleList.isEmpty()) {
									fragment.binding.errorPeopleTextView.show()

									if (fragment.searchText.hasText()) {
										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
											// The API 24+ overload takes the legacy mode flag. In
											// both branches the search text is wrapped in bold
											// tags after the localized prefix.
											fragment.binding.errorPeopleTextView.text = Html.fromHtml(fragment.getString(R.string.peopleSearch_no_results_for) + "<b>" + fragment.searchText + "</b>", Html.FROM_HTML_MODE_LEGACY)
										} else {
											fragment.binding.errorPeopleTextView.text = Html.fromHtml(fragment.getString(R.string.peopleSearch_no_results_for) + "<b>" + fragment.searchText + "</b>")
										}
									} else {
										fragment.binding.errorPeopleTextView.text = fragment.getString(R.string.peopleSearch_no_result_for_search_criteria)
									}
								} else fragment.binding.errorPeopleTextView.hide()

								if (fragment.isNominateFlow) {
									fragment.peopleListSingleSelectionAdapter.setItems(fragment.peopleViewModel.peopleList as ArrayList<Any?>)
								} else {
									fragment.peopleListAdapter.setItems(ArrayList(fragment.peopleViewModel.peopleList as ArrayList<PeopleItem?>))
								}

					val layoutManager = fragment.binding.recyclerViewPeopleList.layoutManager
					// A new scroll listener is attached on every result, replacing the earlier
					// one.
					(fragment.endlessScrollListener as? EndlessScrollListener)?.let { fragment.binding.recyclerViewPeopleList.removeOnScrollListener(it) }
					// Mode 1 selects the people-paging branch of PeopleEndlessScrollListener.
					fragment.endlessScrollListener = PeopleEndlessScrollListener(fragment, layoutManager, 1)
					fragment.binding.recyclerViewPeopleList.addOnScrollListener(fragment.endlessScrollListener as EndlessScrollListener)

					// The list returns to the top only when no further pages exist and the result
					// did not come from a scroll-triggered load. Clearing the flag then lets the
					// scroll listener request again.
					if (!result.nextPageToken.hasValue() && !fragment.isFilterVisible) {
						fragment.binding.recyclerViewPeopleList.scrollToPosition(0)//move to top position
					}
					fragment.isFilterVisible = false
				}
			}
			4 -> {
				// Ends a pull-to-refresh or loading state without touching the lists.
				fragment.binding.refreshLayout.isRefreshing = false
				fragment.binding.sfSkeletonPeople.hide()
				fragment.binding.nextParentLayout.show()
			}
			5 -> {
				// The error is reported only while the fragment still has a context.
				val error = it as Throwable?
				fragment.context?.let { context -> ErrorReporter.getInstance().report(context, error) }
			}
			else -> showSelectedUsers(it as Boolean)
		}
	}
}
