/*
 * Loads further filter pages as the filter list scrolls to its end. onLoadMore runs only while the
 * shared isRefreshing flag is clear and the stored pageOffset is non-zero. It appends a loading
 * placeholder, requests the next author or page category page at that offset, and sets
 * isRefreshing so that no second request starts until FilterResultCollector clears the flag.
 */
package app.filters

import androidx.recyclerview.widget.LinearLayoutManager

import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentFilter
import app.content.model.ContentListPayload
import app.crash.CrashReporter
import app.util2.EndlessScrollListener

import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment

class LoadMoreTask(
    private val fragment: SiteDashboardContentFragment,
    private val filterType: String,
    layoutManager: LinearLayoutManager,
) : EndlessScrollListener(layoutManager) {
    override fun onLoadMore() {
        if (!SiteDashboardContentFragment.isRefreshing && SiteDashboardContentFragment.pageOffset != 0) {
            try {
                // This marks the coming result as a later page, so FilterResultCollector skips the
                // All entry and strips the placeholder added here.
                SiteDashboardContentFragment.isPageLoading = true
                val loadingItem = ContentFilter()
                loadingItem.itemType = "loadMore"

                // Appends the loading placeholder and refreshes the filter list
                fun addFilter(list: ArrayList<ContentFilter>) {
                    list.add(loadingItem)
                    fragment.filterAdapter?.addFilterItemToTop(null, list)
                }
                // The placeholder is added unless both lists already hold it; ContentFilter
                // equality decides the match, so a fresh instance may still be appended.
                if (!fragment.authorOptions.contains(loadingItem) || !fragment.pageCategoryOptions.contains(loadingItem)) {
                    if (filterType == "Author")
                        addFilter(fragment.authorOptions)
                    else
                        addFilter(fragment.pageCategoryOptions)
                }
            } catch (e: Exception) {
                // A failure while adding the placeholder is only logged, and the page request
                // below still goes out.
                CrashReporter.logException(e)
            }
            // Any filterType other than Author is treated as a page category request.
            if (filterType == "Author") {
                // Author pages are requested through searchContent with an empty term, starting at
                // the stored offset.
                fragment.getSiteViewModel().searchContent(SiteDashboardContentFragment.pageOffset, "")
            } else {
                fragment.getSiteViewModel().loadSiteContent(
                    SiteDashboardBaseFragment.siteid_atDashboard, ContentListPayload(
                        nextPageToken = SiteDashboardContentFragment.pageOffset,
                        isFilter = true,
                        term = "",
                    )
                )
            }
            // Setting this after the request blocks further onLoadMore calls until a result resets
            // isRefreshing.
            SiteDashboardContentFragment.isRefreshing = true
            fragment.isFromSearch = false
        }
    }
    override fun onPrepareLoad() {}
}
