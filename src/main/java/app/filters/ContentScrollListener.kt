/*
 * Handles scrolling of the content list in one of two modes chosen at construction. Mode 0
 * requests the next content page when the last row comes into view, and detaches itself once the
 * view model's currentPage is zero or below. Mode 1 re-enables pull-to-refresh and stops its
 * spinner on every scroll state change; any other mode does nothing.
 */
package app.filters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment

class ContentScrollListener(
    private val fragment: SiteDashboardContentFragment,
    private val mode: Int,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            1 -> {
                fragment.mBinding.refreshLayout.isEnabled = true
                fragment.mBinding.refreshLayout.isRefreshing = false
            }
        }
    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            // Stops listening once there is no further page, otherwise loads the next page when the last item shows
            0 -> if (fragment.getContentViewModel().currentPage <= 0) {
                recyclerView.removeOnScrollListener(this)
            } else {
                // A layout manager that is not a LinearLayoutManager becomes null here, so no page
                // is requested.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager

                // This fires only when the last visible position equals the last index; for
                // example, with 20 items it fires when row 19 is shown. With no items, size - 1 is
                // -1, which equals RecyclerView.NO_POSITION. Repeated onScrolled calls at the
                // bottom are held back only by the view model's isLoading flag.
                if (!fragment.getContentViewModel().isLoading && layoutManager != null && layoutManager.findLastVisibleItemPosition() == fragment.getContentViewModel().items.size - 1) {
                    if (fragment.getContentViewModel().currentPage > -1) {
                        // This shared companion flag is also read by FilterResultCollector and
                        // LoadMoreTask to treat the next result as a later page.
                        SiteDashboardContentFragment.isPageLoading = true
                        fragment.loadContent()
                    }
                }
            }
        }
    }
}
