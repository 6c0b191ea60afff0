/*
 * Handles the results a user-selection screen receives, with one branch per index. Index 1 merges
 * a page of filter options into peopleViewModel.filterOptions, 3 puts a page of people into
 * selectedItems, and the other branches switch views for loading, searching, refresh end, errors
 * and a finished search. The branches share the fragment's flags isLoadingMore, isRefreshing,
 * clearOnSearch, clearOnFilter and firstLoad with UserSelectionScrollListener. That listener sets
 * the flags and starts the next fetch, and the page it fetches comes back here. When more people
 * remain, a null entry trails selectedItems and is removed before the next page is added.
 */
package app.fragment.callbacks

import android.os.Build
import android.text.Html
import android.text.TextUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleContentResult
import com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment
import app.model.response4.FilterModel
import app.util3.CoroutineLauncher
import numbers.NumberStringUtils
import app.response3.PagedItems
import app.response3.PeopleFilterItem
import sdk.pendo.io.v4.a2_2
import app.util.UiHelper
import util.AppUtils
import app.util2.FeedDialogHelper

/**
 * Each instance serves one branch, chosen by index when it is built. p1 is cast to the type that
 * branch expects, so a value of the wrong type for that index throws ClassCastException.
 */
class UserSelectionCallback(val fragment: UserSelectionFragment, val index: Int): Function1<Any?, Unit> {
    // Read on every use, so branches that never touch the views don't require a binding
    private val binding get() = fragment.binding!!

    override fun invoke(p1: Any?) {
        when (index) {
            1 -> {
                val message = p1 as PagedItems?
                val requestCode: Int = UserSelectionFragment.REQUEST_CODE
                fragment.hideSkeleton()
                fragment.showFilterLoading()
                fragment.peopleViewModel.currentPage = message?.nextPageToken
                // On a first load the option list is rebuilt from empty. On later loads only the
                // trailing "loadmore" placeholder, which the scroll listener adds, is removed
                // before new items are added.
                if (fragment.firstLoad) {
                    fragment.peopleViewModel.filterOptions.clear()
                } else {
                    if (fragment.peopleViewModel.filterOptions.size > 0 && fragment.peopleViewModel.filterOptions[fragment.peopleViewModel.filterOptions.size - 1].itemType
                            .equals("loadmore")
                    ) {
                        fragment.peopleViewModel.filterOptions.removeAt(fragment.peopleViewModel.filterOptions.size - 1)
                        fragment.adapterFilterList.updateItems(fragment.peopleViewModel.filterOptions)
                    }
                }
                val viewModelList = message?.listOfItems
                // A page with no item list leaves the options and adapter as they are, apart from
                // the placeholder removal above.
                if (viewModelList != null) {
                    if (fragment.firstLoad) {
                        // If filterLookup has an entry under the current "title" param, that item
                        // is pinned first and addFilterChip gets false; otherwise it gets true.
                        if (fragment.peopleViewModel.filterLookup.get(fragment.peopleViewModel.filterParams.get("title")) != null) {
                            fragment.peopleViewModel.filterOptions.add(
                                fragment.peopleViewModel.filterLookup.get(fragment.peopleViewModel.filterParams.get("title")) as PeopleFilterItem)
                            fragment.addFilterChip(false)
                        } else {
                            fragment.addFilterChip(true)
                        }
                    }
                    for (viewModel in viewModelList) {
                        // Skips incoming items whose name equals the pinned item's name. For
                        // example, with "Sales" pinned and a page of "Sales" and "HR", only "HR"
                        // is added.
                        if (fragment.peopleViewModel.filterLookup.get(fragment.peopleViewModel.filterParams.get("title")) != null &&
                            (fragment.peopleViewModel.filterLookup.get(fragment.peopleViewModel.filterParams.get("title")) as PeopleFilterItem).name.equals(viewModel.name)) {
                            continue
                        }
                        fragment.peopleViewModel.filterOptions.add(viewModel)
                    }
                    // When nothing was added, the message uses the "term" param if it is valid,
                    // else the label of the FilterModel under "filterData". Both casts need those
                    // params present with those types.
                    if (fragment.peopleViewModel.filterOptions.size < 1) {
                        val searchTerm: String = fragment.peopleViewModel.filterParams.get("term") as String
                        if (AppUtils.isValidString(searchTerm)) {
                            fragment.showNoResults(searchTerm)
                        } else {
                            val filterModel = fragment.peopleViewModel.filterParams.get("filterData") as FilterModel
                            fragment.showNoResults(filterModel.label)
                        }
                    }
                    fragment.adapterFilterList.updateItems(fragment.peopleViewModel.filterOptions)
                }
            }
            5 -> {
                val error = p1 as Throwable
                fragment.context?.let {
                    FeedDialogHelper.getInstance().showConnectionErrorDialog(it, error)
                }
            }
            2 -> {
                val isSearching = p1 as Boolean
                // The divider is shown only while searching, and only if no page is being loaded
                // or the search will clear the list.
                if (isSearching && (!fragment.isLoadingMore || fragment.clearOnSearch)) {
                    UiHelper.showView(binding.divider)
                }
            }
            4 -> {
                val userSet = p1 as Void?
                binding.refreshLayout.isRefreshing = false
                UiHelper.hideView(binding.divider)
                UiHelper.showView(binding.bodyContainer)
            }
            0 -> {
                val isLoading = p1 as Boolean
                // Acts only once loading has finished. The title is shown while filterMap holds
                // any selection.
                if (!isLoading) {
                    if (fragment.peopleViewModel.filterMap.size > 0) {
                        UiHelper.showView(binding.emptyTitle)
                    } else {
                        UiHelper.hideView(binding.emptyTitle)
                    }
                    fragment.peopleListAdapter.updateItems(fragment.peopleViewModel.selectedItems)
                }
            }
            3 -> {
                val peopleContent = p1 as PeopleContentResult?
                UiHelper.hideView(binding.divider)
                UiHelper.showView(binding.customList)
                UiHelper.showView(binding.bodyContainer)
                UserSelectionFragment.updateSelectionUi(fragment)
                if (peopleContent != null) {
                    // A pull-to-refresh result replaces the old list instead of being added to it.
                    if (fragment.isRefreshing) {
                        binding.refreshLayout.isRefreshing = false
                        fragment.peopleViewModel.selectedItems.clear()
                        fragment.isRefreshing = false
                    }
                    // Drops the trailing null placeholder of the previous page, so new items
                    // follow real entries only.
                    fragment.peopleViewModel.selectedItems.remove(null)
                    // A new filter or search makes this page the whole list; each flag is reset
                    // after use.
                    if (fragment.clearOnFilter) {
                        fragment.peopleViewModel.selectedItems.clear()
                        fragment.clearOnFilter = false
                    }
                    if (fragment.clearOnSearch) {
                        fragment.peopleViewModel.selectedItems.clear()
                        fragment.clearOnSearch = false
                    }
                    fragment.peopleViewModel.selectedItems.addAll(peopleContent.listOfItems)
                    val nextPageToken = peopleContent.nextPageToken
                    // pageIndex comes from the token's first two characters. "12xyz" gives 12,
                    // "a1xyz" gives -1, and no token gives 0.
                    if (nextPageToken != null) {
                        val pageIndexStr: String  = nextPageToken.take(2)
                        if (NumberStringUtils.isNumeric(pageIndexStr)) {
                            fragment.peopleViewModel.pageIndex = pageIndexStr.toInt()
                        } else {
                            fragment.peopleViewModel.pageIndex = -1
                        }
                    } else {
                        fragment.peopleViewModel.pageIndex = 0
                    }
                    // Only a positive index adds the null placeholder. The scroll listener fetches
                    // again whenever pageIndex is not 0.
                    if (fragment.peopleViewModel.pageIndex > 0) {
                        fragment.peopleViewModel.selectedItems.add(null)
                    }
                    // An empty list shows the footer message. A search term is HTML-encoded before
                    // being wrapped in bold, so any markup typed in it shows as plain text.
                    if (fragment.peopleViewModel.selectedItems.isEmpty()) {
                        UiHelper.showView(binding.footerView)
                        if (CoroutineLauncher.isNotEmpty(fragment.searchTerm)) {
                            // The same HTML string goes to a2_2.c from API 24 (N) onward, and to
                            // Html.fromHtml on older versions.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                binding.footerView.text =
                                    a2_2.c(
                                        fragment
                                            .getString(R.string.peopleSearch_no_results_for)
                                            .toString() + "<b>" + TextUtils.htmlEncode(fragment.searchTerm.toString()) + "</b>"
                                    )
                            } else {
                                binding.footerView.text = Html.fromHtml(
                                    fragment
                                        .getString(R.string.peopleSearch_no_results_for)
                                        .toString() + "<b>" + TextUtils.htmlEncode(fragment.searchTerm.toString()) + "</b>"
                                )
                            }
                        } else {
                            binding.footerView.text = fragment.getString(R.string.peopleSearch_no_result_for_search_criteria)
                        }
                    } else {
                        UiHelper.hideView(binding.footerView)
                    }
                    fragment.peopleListAdapter.updateItems(fragment.peopleViewModel.selectedItems)
                    // A new scroll listener is made and added on every non-null result, bound to
                    // the current layout manager, replacing the previous one.
                    fragment.peopleScrollListener?.let {
                        binding.customList.removeOnScrollListener(it)
                    }
                    fragment.peopleScrollListener = UserSelectionScrollListener(fragment, binding.customList.layoutManager, 1)
                    fragment.peopleScrollListener?.let {
                        binding.customList.addOnScrollListener(it)
                    }
                    // Jumps to the top only when another page exists and this result did not come
                    // from paging. A new search starts at the top, while appended pages keep the
                    // scroll position.
                    if (!CoroutineLauncher.isNullOrEmpty(peopleContent.nextPageToken)) {
                        if (!fragment.isLoadingMore) binding.customList.smoothScrollToPosition(0)
                    }
                    // Clears the flag the scroll listener set, which allows the next page fetch.
                    fragment.isLoadingMore = false
                }
            }
            else -> {
                // Reached for any index outside 0 to 5. When the search has finished, it hides the
                // empty views and posts the selection count, the size of filterMap, as comment
                // text.
                val isSearchDone = p1 as Boolean
                if (isSearchDone) {
                    UiHelper.hideView(binding.emptyTitle)
                    UiHelper.hideView(binding.footerView)
                    UiHelper.hideView(binding.emptyContainer)
                    val selected: String =
                        fragment.getString(
                            R.string.recognition_selected_users,
                            fragment.peopleViewModel.filterMap.size.toString()
                        )
                    fragment.sharedViewModel.setCommentText(selected)
                }
            }
        }
    }
}
