/*
 * Requests the next page of author or category filters when the list is scrolled near its end.
 * Before requesting, it appends a load-more placeholder item and shows it through the adapter. It
 * then sets the shared refreshing and prefetch flags read by the result collector. The collector
 * later removes the placeholder, clears prefetch when new items arrive and stores the next page
 * index.
 */
package app.sitecontent

import androidx.recyclerview.widget.LinearLayoutManager
import app.util.PaginationListener
import app.core.session.AppUtils
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.SiteDashboardContentFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentFilter

class LoadMoreListener(
    private val fragment: SiteDashboardContentFragment,
    private val filterType: String,
    manager: LinearLayoutManager
) : PaginationListener(manager) {

    override fun loadMore() {
        // Returns while a request is still pending (prefetch set) or when the last result had no
        // next page (index 0).
        if (SiteDashboardContentFragment.isPrefetchEnabled || (SiteDashboardContentFragment.pageIndex != null && SiteDashboardContentFragment.pageIndex == 0)) {
            return
        }
        try {
            // This makes the collector skip the "All" entry and hand the adapter the whole list.
            SiteDashboardContentFragment.isFilterRefreshing = true
            // A blank filter marked "loadMore" serves as the placeholder that the collector later
            // strips from the end of the list.
            val tempFilterItem = ContentFilter()
            tempFilterItem.itemType = "loadMore"
            // The placeholder is skipped only when both filter lists already contain one
            if (!(fragment.authorFilters.contains(tempFilterItem) && fragment.pageCategoryFilters.contains(tempFilterItem))) {
                if (filterType == "Author") {
                    fragment.authorFilters?.add(tempFilterItem)
                    fragment.authorFilters?.let {
                        fragment.filterAdapter?.addFilterItemToTop(null, it)
                    }
                } else {
                    fragment.pageCategoryFilters?.add(tempFilterItem)
                    fragment.pageCategoryFilters?.let {
                        fragment.filterAdapter?.addFilterItemToTop(null, it)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure while adding the placeholder is only logged, and the page request below
            // still runs.
            AppUtils.logException(e)
        }
        // Authors load by page index alone. Categories also pass the dashboard site id. An index
        // of -1 from a non-numeric token is passed through as is.
        if (filterType == "Author") {
            fragment.filterViewModel
                .loadContent(
                    SiteDashboardContentFragment.pageIndex,
                    ""
                )
        } else {
            fragment.filterViewModel
                .loadFilteredContent(
                    "",
                    SiteDashboardBaseFragment.siteid_atDashboard,
                    SiteDashboardContentFragment.pageIndex
                )
        }
        // Set after the request so further scrolling is ignored until the collector clears it.
        SiteDashboardContentFragment.isPrefetchEnabled = true
        fragment.isTabChanged = false
    }
    override fun dismissSearch()
    {
    }
}
