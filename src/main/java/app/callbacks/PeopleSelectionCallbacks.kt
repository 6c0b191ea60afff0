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

/**
 * One callback class serves several observers; index picks the branch in invoke, so each observer
 * must be built with the index matching the type it emits.
 */
class PeopleSelectionCallbacks(private val fragment: UserSelectionFragment, private val index: Int) : (Any?) -> Unit {

	private fun updateLoadinState(isLoading: Boolean) {
		if (!isLoading) {
			// The selected count stays hidden in the nominate flow even when filters are set.
			if (fragment.getPeopleViewModel().filterMap.size > 0 && !fragment.isNominateFlow) {
				fragment.mBinding.txtSelectedCount.show()
			} else {
				fragment.mBinding.txtSelectedCount.hide()
			}

			if (fragment.isNominateFlow) {
				fragment.peopleListSingleSelectionAdapter.updateItems(fragment.getPeopleViewModel().peopleList as ArrayList<PeopleItem?>)
			} else {
				fragment.peopleListAdapter.updateItems(fragment.getPeopleViewModel().peopleList as ArrayList<PeopleItem?>)
			}
		}
		// The empty text shows only once loading ends and never in the recognition flow.
		fragment.mBinding.emptyText.visibility = if (isLoading || fragment.isRecognitionFlow) View.GONE else View.VISIBLE
	}

	private fun showSkeletonIfLoading(isLoading: Boolean) {
		// While a filter list is on screen the skeleton is skipped unless that filter is
		// reloading.
		if (isLoading && (!fragment.isFilterVisible || fragment.isFilterReloading)) {
			fragment.mBinding.sfSkeletonPeople.show()
		}
	}

	private fun showSelectedUsers(isSelected: Boolean) {
		if (isSelected) {
			fragment.mBinding.txtSelectedCount.hide()
			fragment.mBinding.errorPeopleTextView.hide()
			fragment.mBinding.rLayoutNodataAvailable.hide()
			fragment.getAwardRecognitionViewModel().setSelectedUsersLabel(
				fragment.getString(R.string.recognition_selected_users, fragment.getPeopleViewModel().filterMap.size.toString())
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

				// The filter result's page token is stored as totalCount; the filter listener
				// stops paging when it equals zero.
				fragment.getPeopleViewModel().totalCount = filterResult?.nextPageToken

				// A first load starts from an empty list; a later page first drops the trailing
				// "loadmore" placeholder the scroll listener added.
				if (fragment.isFirstLoad) {// clear the filter list
					fragment.getPeopleViewModel().recentSearches.clear()
				} else if(fragment.getPeopleViewModel().recentSearches.size > 0 && fragment.getPeopleViewModel().recentSearches[fragment.getPeopleViewModel().recentSearches.size-1].itemType.contains("loadmore")){
					fragment.getPeopleViewModel().recentSearches.removeAt(fragment.getPeopleViewModel().recentSearches.size-1)//remove load more item from adapter
					fragment.getFilterListAdapter().updateItems(fragment.getPeopleViewModel().recentSearches)
				}

				if (filterResult?.listOfItems != null) {
					//add selected filter as first item
					if (fragment.isFirstLoad) {
						// On a first load the filter already chosen under weakCache "title" goes
						// in front, and the loop below skips it by name so it is not listed twice.
						if(fragment.getPeopleViewModel().recentSearchMap[fragment.getPeopleViewModel().weakCache["title"]] != null) {
							fragment.getPeopleViewModel().recentSearches.add(fragment.getPeopleViewModel().recentSearchMap[fragment.getPeopleViewModel().weakCache["title"]] as PeopleFilterModel.ListOfItem)
							fragment.addSelectedFilter(false)
						}else{
							fragment.addSelectedFilter(true)
						}
					}

					//now add other searches excluding selected filter
					filterResult.listOfItems.orEmpty().forEach { filterItem ->
						if(fragment.getPeopleViewModel().recentSearchMap[fragment.getPeopleViewModel().weakCache["title"]] != null){
							val selectedFilter = fragment.getPeopleViewModel().recentSearchMap[fragment.getPeopleViewModel().weakCache["title"]] as PeopleFilterModel.ListOfItem?
							if(selectedFilter?.name.equals(filterItem.name)){
								return@forEach
							}
						}
						fragment.getPeopleViewModel().recentSearches.add(filterItem)
					}

					// No result found message handling
					if(fragment.getPeopleViewModel().recentSearches.size < 1) {
						// The no-results message names the search term when one is set, otherwise
						// the label of the active filter.
						if(AppUtils.isValidText(fragment.getPeopleViewModel().weakCache["term"] as String)){
							fragment.showNoFilterResults((fragment.getPeopleViewModel().weakCache["term"] as String))
						}else {
							fragment.showNoFilterResults((fragment.getPeopleViewModel().weakCache["filterData"] as FilterModel).label)
						}
					}

					// Nothing is updated when listOfItems is null, so the placeholder removed
					// above stays gone.
					fragment.getFilterListAdapter().updateItems(fragment.getPeopleViewModel().recentSearches)

				}
			}
			2 -> showSkeletonIfLoading(it as Boolean)
			3 -> {
				val contentResult = it as PeopleContentResult?

				fragment.mBinding.sfSkeletonPeople.hide()
				fragment.mBinding.recyclerViewPeopleList.show()
				fragment.mBinding.nextParentLayout.show()

				// Runs even when the result is null, so the selection UI still refreshes after an
				// empty response.
				fragment.updateSelectionUi()

				contentResult?.let { result ->

					if (fragment.isSearchActive) {
						fragment.mBinding.refreshLayout.isRefreshing = false
						fragment.getPeopleViewModel().peopleList.clear()
						fragment.isSearchActive = false
					}

					// A null entry is the footer placeholder from the previous page; it is removed
					// before new items are appended.
					if (fragment.getPeopleViewModel().peopleList.contains(null)) fragment.getPeopleViewModel().peopleList.remove(null)

					if (fragment.isSearchQueryChanged) {
						fragment.getPeopleViewModel().peopleList.clear()
						fragment.isSearchQueryChanged = false
					}

					if (fragment.isFilterReloading) {
						fragment.getPeopleViewModel().peopleList.clear()
						fragment.isFilterReloading = false
					}

					fragment.getPeopleViewModel().peopleList.addAll(result.listOfItems)
					(result.nextPageToken)?.let {
						// The page number is read from the first two characters of the token; any
						// non-numeric prefix gives -1, a missing token gives 0. For example
						// "12abc" yields page 12 and "x1" yields -1.
						val pageToken = it.take(2)
						fragment.getPeopleViewModel().currentPage = if (pageToken.isNumber()) pageToken.toInt() else -1
					}
								?: run { fragment.getPeopleViewModel().currentPage = 0 }

								// Only a positive page gets a null footer, so both -1 and 0 end
								// paging without a placeholder.
								if (fragment.getPeopleViewModel().currentPage > 0)
									fragment.getPeopleViewModel().peopleList.add(null)

								if (fragment.getPeopleViewModel().peopleList.isEmpty()) {
									fragment.mBinding.errorPeopleTextView.show()

									if (fragment.searchText.hasText()) {
										// The flags overload of Html.fromHtml exists from API 24;
										// older devices use the one-argument form.
										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
											fragment.mBinding.errorPeopleTextView.text = Html.fromHtml(fragment.getString(R.string.peopleSearch_no_results_for) + "<b>" + fragment.searchText + "</b>", Html.FROM_HTML_MODE_LEGACY)
										} else {
											fragment.mBinding.errorPeopleTextView.text = Html.fromHtml(fragment.getString(R.string.peopleSearch_no_results_for) + "<b>" + fragment.searchText + "</b>")
										}
									} else {
										fragment.mBinding.errorPeopleTextView.text = fragment.getString(R.string.peopleSearch_no_result_for_search_criteria)
									}
								} else fragment.mBinding.errorPeopleTextView.hide()

								if (fragment.isNominateFlow) {
									fragment.peopleListSingleSelectionAdapter.updateItems(fragment.getPeopleViewModel().peopleList as ArrayList<PeopleItem?>)
								} else {
									fragment.peopleListAdapter.updateItems(fragment.getPeopleViewModel().peopleList as ArrayList<PeopleItem?>)
								}

					val layoutManager = fragment.mBinding.recyclerViewPeopleList.layoutManager
					// A new scroll listener is attached on every result without removing earlier
					// ones.
					fragment.peopleEndlessScrollListener = PeopleEndlessScrollListener(fragment, layoutManager, 1)
					fragment.mBinding.recyclerViewPeopleList.addOnScrollListener(fragment.peopleEndlessScrollListener as EndlessScrollListener)

					// With no further page and no filter paging in progress the list returns to
					// the top.
					if (!result.nextPageToken.hasValue() && !fragment.isFilterVisible) {
						fragment.mBinding.recyclerViewPeopleList.scrollToPosition(0)//move to top position
					}
					// Clearing this flag lets the listener request the next page again.
					fragment.isFilterVisible = false
				}
			}
			4 -> {
				fragment.mBinding.refreshLayout.isRefreshing = false
				fragment.mBinding.sfSkeletonPeople.hide()
				fragment.mBinding.nextParentLayout.show()
			}
			5 -> {
				val error = it as Throwable?
				fragment.context?.let { context -> ErrorReporter.getInstance().report(context, error) }
			}
			else -> showSelectedUsers(it as Boolean)
		}
	}
}
