/*
 * Turns each loaded page of author or category filters into filter items on the fragment. It drops
 * any trailing load-more placeholder and builds new items, with an "All" entry on a first load. It
 * appends them to the fragment's list and hands them to the adapter. Then it stores the next page
 * index in shared static fields on the fragment. Those fields and the refreshing flag are shared
 * with the load-more listener, which sets them before requesting the next page.
 */
package app.sitecontent

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.LoadingState
import app.core.base.SuccessState
import app.text.NumberStringUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.SiteDashboardContentFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentFilter
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentResult
import kotlinx.coroutines.flow.FlowCollector

class ContentResultCollector(
    private val fragment: SiteDashboardContentFragment,
    private val mode: Int
) : FlowCollector<AbstractRecord> {

    /**
     * Loading states are ignored. Error states reach the fragment only when they carry a
     * throwable.
     */
    override suspend fun emit(state: AbstractRecord) {
        when (state) {
            is LoadingState -> Unit

            is SuccessState -> {
                // A success carrying no response ends handling, and a missing result is treated as
                // an empty one.
                val baseResponse = state.data as BaseResponse<ContentResult>? ?: return
                val result = baseResponse.result ?: ContentResult()

                // The mode picks the list that is changed in place, so the appends below land
                // directly in the fragment's list.
                val currentFilters = when (mode) {
                    MODE_AUTHOR -> fragment.authorFilters
                    else -> fragment.pageCategoryFilters
                }

                // Drop the trailing load-more placeholder before appending the new page
                if (!currentFilters.isNullOrEmpty()) {
                    // After removal, the list size equals this index, so both modes notify the
                    // same position.
                    val lastIndex = currentFilters.size - 1
                    val lastItem = currentFilters[lastIndex]
                    if (lastItem?.itemType.equals("loadMore", ignoreCase = true)) {
                        currentFilters.removeAt(lastIndex)
                        fragment.filterAdapter?.notifyItemRemoved(
                            if (mode == MODE_AUTHOR) currentFilters.size else lastIndex
                        )
                    }
                }

                val newFilters = ArrayList<ContentFilter>()

                when (mode) {
                    MODE_AUTHOR -> {
                        // The "All" entry is added only on a non-paging, same-tab load. It starts
                        // selected when nothing is selected yet (selectedFilter for authors,
                        // pendingFilter for categories).
                        if (!SiteDashboardContentFragment.isFilterRefreshing && !fragment.isTabChanged) {
                            newFilters.add(
                                ContentFilter(
                                    "All Author",
                                    fragment.getContext()?.getString(
                                        R.string.peopleFilter_all_filter,
                                        fragment.getString(R.string.siteDetail_pages_filter_author)
                                    ),
                                    fragment.selectedFilter == null,
                                    "",
                                    "Author"
                                )
                            )
                        }
                        // Each author becomes an unselected filter whose name is also its label,
                        // with a missing id stored as an empty string.
                        result.listOfItems.forEach {
                            newFilters.add(
                                ContentFilter(
                                    it.name,
                                    it.name,
                                    false,
                                    "",
                                    "Author",
                                    it.id ?: ""
                                )
                            )
                        }
                    }

                    else -> {
                        if (!SiteDashboardContentFragment.isFilterRefreshing && !fragment.isTabChanged) {
                            newFilters.add(
                                ContentFilter(
                                    "All categories",
                                    fragment.getContext()
                                        ?.getString(R.string.siteDetail_pages_filter_allCategories),
                                    fragment.pendingFilter == null,
                                    "",
                                    "Page category"
                                )
                            )
                        }
                        result.listOfItems.forEach {
                            newFilters.add(
                                ContentFilter(
                                    it?.name,
                                    it?.name,
                                    false,
                                    "",
                                    "Page category",
                                    it?.id ?: ""
                                )
                            )
                        }
                    }
                }

                // The new items are appended to the fragment's list only after the skeleton, the
                // keyboard and the loaded callback have been handled.
                fragment.hideSkeleton()
                fragment.onFiltersLoaded()
                fragment.hideKeyboard()
                currentFilters.addAll(newFilters)
                fragment.setActiveFilters(currentFilters)

                val selectedForUi = when (mode) {
                    MODE_AUTHOR -> fragment.selectedFilter
                    else -> fragment.pendingFilter
                }

                // On a first load this is always true, because of the "All" entry. Prefetch is
                // cleared here so the load-more listener may request again.
                if (newFilters.size > 0) {
                    SiteDashboardContentFragment.isPrefetchEnabled = false
                    fragment.lastSearchQuery = ""

                    // While paging, the adapter gets the whole accumulated list. Otherwise it gets
                    // only the new items and the list scrolls to the top.
                    if (SiteDashboardContentFragment.isFilterRefreshing) {
                        fragment.filterAdapter?.addFilterItemToTop(
                            selectedForUi,
                            currentFilters
                        )
                    } else {
                        fragment.filterAdapter?.addFilterItemToTop(
                            selectedForUi,
                            newFilters
                        )
                        fragment.filtersDataRecyclerview.layoutManager?.scrollToPosition(0)
                    }
                } else if (mode == MODE_AUTHOR && newFilters.size == 0 && result.nextPageToken == null && fragment.lastSearchQuery.isEmpty()) {
                    // An author load with no items, no next page and no search query still shows
                    // the accumulated list instead of the no-results view.
                    SiteDashboardContentFragment.isPrefetchEnabled = false
                    fragment.filterAdapter
                        ?.addFilterItemToTop(selectedForUi, currentFilters)
                    fragment.filtersDataRecyclerview.layoutManager?.scrollToPosition(0)
                } else {
                    // This is reached only on a paging or tab-changed load that brought no items,
                    // apart from the author end case above.
                    fragment.showNoResults(fragment.lastSearchQuery)
                }

                // The page index comes from the first two characters of the token. For example,
                // "12xyz" gives 12, and a non-numeric prefix gives -1. A null token sets 0, which
                // the load-more listener reads as no further page.
                if (result.nextPageToken != null) {
                    val token = result.nextPageToken
                        ?.take(2)
                    SiteDashboardContentFragment.pageIndex =
                        if (NumberStringUtils.isNumeric(token)) token
                            ?.toInt() else -1
                } else {
                    SiteDashboardContentFragment.pageIndex = 0
                }

                // A scroll listener is attached for the current filter type on every success.
                fragment.attachScrollListener(
                    when (mode) {
                        MODE_AUTHOR -> "Author"
                        else -> "Page category"
                    }
                )
            }

            is ErrorState -> state.throwable?.let {
                // The throwable is passed to the fragment's error handling.
                fragment.handleLoadError(it)
            }

            else -> Unit
        }
    }

    companion object {
        const val MODE_AUTHOR = 0
        const val MODE_CATEGORY = 1
    }
}
