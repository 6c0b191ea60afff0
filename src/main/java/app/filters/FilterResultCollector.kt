/*
 * Turns each result from a flow into rows of the fragment's filter chooser, building author
 * filters in mode 0 and page category filters otherwise. On success it strips the trailing loading
 * placeholder that LoadMoreTask appended, then builds the new entries and appends them to the
 * fragment's option list. It hands either that whole list or just the new entries to the adapter.
 * It then stores the next page offset in the shared pageOffset and re-arms endless scrolling,
 * which LoadMoreTask uses for the next request. Errors go to showLoadError, and other result types
 * are ignored.
 */
package app.filters

import app.base2.BaseModel
import app.base2.ErrorResult
import app.base2.SuccessResult
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentFilter
import com.oblalin.aurora.zeus.model.base.BaseResponse
import app.content.model.ContentListData
import app.text.NumberStringUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment

import kotlinx.coroutines.flow.FlowCollector

class FilterResultCollector(
    private val fragment: SiteDashboardContentFragment,
    private val mode: Int,
) : FlowCollector<BaseModel> {
    override suspend fun emit(value: BaseModel) {
        handleResult(value)
    }
    // Mode 0 fills the author filter, any other mode the page category filter
    suspend fun handleResult(it: BaseModel) {
        when (mode) {
            0 -> when (it) {
                is SuccessResult<*> -> {
                    it.value?.let { response ->
                        val data = (response as BaseResponse<*>).result as ContentListData? ?: ContentListData()
                        val options = fragment.authorOptions
                        val lastIndex = options.size - 1
                        // For example, 11 options with the placeholder at index 10 leave a size of
                        // 10, and 10 is the position reported as removed.
                        if (lastIndex >= 0 && "loadMore" == options.getOrNull(lastIndex)?.itemType) {
                            options.removeAt(lastIndex)
                            fragment.filterAdapter?.notifyItemRemoved(options.size)
                        }

                        val filterList = ArrayList<ContentFilter>()
                        // The All entry starts selected only while no filter tab has been chosen.
                        val isSelected = fragment.selectedFilterTab == null
                        // The All entry is added only to a first page that was not opened from
                        // search. Later pages, flagged by isPageLoading, are appended after it.
                        if (!SiteDashboardContentFragment.isPageLoading && !fragment.isFromSearch) {
                            var contentDes: String? = null
                            fragment.context?.let {
                                // If the fragment has no context, contentDes stays null.
                                contentDes = it.getString(R.string.peopleFilter_all_filter, fragment.getString(R.string.siteDetail_pages_filter_author))
                            }
                            filterList.add(ContentFilter("All Author", contentDes, isSelected, filterType = "Author"))
                        }

                        // Each item's id and name are first copied up from its nested item so the
                        // entries built below can read them. A missing item leaves both null, and
                        // the id then becomes an empty string.
                        data.listOfItems?.forEach {
                            it.id = it.item?.id
                            it.name = it.item?.name
                        }
                        data.listOfItems?.forEach {
                            filterList.add(
                                ContentFilter(
                                    tabType = it.name,
                                    label = it.name,
                                    filterType = "Author",
                                    id = it.id.orEmpty(),
                                )
                            )
                        }
                        fragment.hideSkeleton()
                        fragment.hideLoader()
                        fragment.hideKeyboard()
                        options.addAll(filterList)
                        fragment.filterOptions = options
                        // filterList can be empty only when the All entry was skipped, meaning a
                        // later page or a search, and the page brought no authors.
                        if (filterList.size > 0) {
                            SiteDashboardContentFragment.isRefreshing = false
                            fragment.searchQuery = ""
                            // A later page sends the whole accumulated list to the adapter; for
                            // example, 10 earlier authors plus 5 new ones give 15 rows. A first
                            // page sends only the new entries and scrolls back to the top.
                            if (SiteDashboardContentFragment.isPageLoading) {
                                fragment.filterAdapter?.addFilterItemToTop(fragment.selectedFilterTab, options)
                            } else {
                                fragment.filterAdapter?.addFilterItemToTop(fragment.selectedFilterTab, filterList)
                                fragment.filtersDataRecyclerview.layoutManager?.scrollToPosition(0)
                            }
                        } else {
                            // An empty page with no next token and no search query ends paging
                            // quietly by redisplaying the existing options. Otherwise the
                            // no-results view is shown for the current query.
                            if (filterList.size == 0 && data.nextPageToken == null && fragment.searchQuery.isEmpty()) {
                                SiteDashboardContentFragment.isRefreshing = false
                                fragment.filterAdapter?.addFilterItemToTop(fragment.selectedFilterTab, options)
                                fragment.filtersDataRecyclerview.layoutManager?.scrollToPosition(0)
                            } else {
                                fragment.showNoResults(fragment.searchQuery)
                            }
                        }
                        // The first two characters of the next page token hold the next offset
                        data.nextPageToken?.let { token ->
                            val prefix = token.take(2)
                            // For example, a token beginning with 25 stores an offset of 25, while
                            // one beginning with letters stores -1.
                            SiteDashboardContentFragment.pageOffset = if (NumberStringUtils.isNumeric(prefix)) prefix.toInt() else -1
                        } ?: run {
                            // When there is no next token, 0 is stored, and that value makes
                            // LoadMoreTask skip further loads.
                            SiteDashboardContentFragment.pageOffset = 0
                        }
                        // This re-arms endless scrolling for authors, so the offset stored above
                        // feeds the next request.
                        fragment.setupEndlessScroll("Author")
                    }
                }
                is ErrorResult -> {
                    // An error without a throwable shows nothing and leaves any loader visible.
                    it.throwable?.let {
                        fragment.showLoadError(it)
                    }
                }
                else -> {}
            }
            else -> when (it) {
                is SuccessResult<*> -> {
                    it.value?.let { response ->
                        val data = (response as BaseResponse<*>).result as ContentListData? ?: ContentListData()
                        // This follows the same steps as the author branch, applied to
                        // pageCategoryOptions and the pending filter tab.
                        val options = fragment.pageCategoryOptions
                        val lastIndex = options.size - 1
                        // Same placeholder removal as for authors; the size after removal equals
                        // the removed item's position, as in the author branch.
                        if (lastIndex >= 0 && "loadMore" == options.getOrNull(lastIndex)?.itemType) {
                            options.removeAt(lastIndex)
                            fragment.filterAdapter?.notifyItemRemoved(options.size)
                        }
                        val filterList = ArrayList<ContentFilter>()
                        // Here the All entry's selection depends on pendingFilterTab rather than
                        // on selectedFilterTab.
                        val isSelected = fragment.pendingFilterTab == null
                        if (!SiteDashboardContentFragment.isPageLoading && !fragment.isFromSearch) {
                            var contentDes: String? = null
                            fragment.context?.let {
                                contentDes = it.getString(R.string.siteDetail_pages_filter_allCategories)
                            }
                            filterList.add(ContentFilter("All categories", contentDes, isSelected, filterType = "Page category"))
                        }

                        // Category items are read directly, with no copying from a nested item. A
                        // null entry gives null labels and an empty id.
                        data.listOfItems?.forEach {
                            filterList.add(
                                ContentFilter(
                                    tabType = it?.name,
                                    label = it?.name,
                                    filterType = "Page category",
                                    id = it?.id.orEmpty(),
                                )
                            )
                        }
                        fragment.hideSkeleton()
                        fragment.hideLoader()
                        fragment.hideKeyboard()
                        options.addAll(filterList)
                        fragment.filterOptions = options
                        if (filterList.size > 0) {
                            SiteDashboardContentFragment.isRefreshing = false
                            fragment.searchQuery = ""
                            if (SiteDashboardContentFragment.isPageLoading) {
                                // On a later page the whole accumulated category list goes to the
                                // adapter.
                                fragment.filterAdapter?.addFilterItemToTop(fragment.pendingFilterTab, options)
                            } else {
                                fragment.filterAdapter?.addFilterItemToTop(fragment.pendingFilterTab, filterList)

                                fragment.filtersDataRecyclerview.layoutManager?.scrollToPosition(0)
                            }
                        } else {
                            // An empty category page always shows the no-results view and leaves
                            // isRefreshing unchanged. If isRefreshing was set, LoadMoreTask keeps
                            // declining to start another load.
                            fragment.showNoResults(fragment.searchQuery)
                        }
                        // The first two characters of the next page token hold the next offset
                        data.nextPageToken?.let { token ->
                            val prefix = token.take(2)
                            SiteDashboardContentFragment.pageOffset = if (NumberStringUtils.isNumeric(prefix)) prefix.toInt() else -1
                        } ?: run {
                            SiteDashboardContentFragment.pageOffset = 0
                        }
                        // This re-arms endless scrolling for the page category filter with the
                        // offset just stored.
                        fragment.setupEndlessScroll("Page category")
                    }
                }
                is ErrorResult -> {
                    it.throwable?.let {
                        fragment.showLoadError(it)
                    }
                }
                else -> {}
            }
        }
    }
}
