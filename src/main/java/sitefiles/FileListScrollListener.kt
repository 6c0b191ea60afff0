/*
 * Scroll listener for the site files list with two modes. Mode 0 loads the next page when the last
 * row becomes visible. Mode 1 re-enables pull-to-refresh and stops its indicator when the scroll
 * state changes.
 */
package sitefiles

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.SiteDashboardFileFragment

class FileListScrollListener(
    private val fragment: SiteDashboardFileFragment,
    private val mode: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (mode != 0) return
        val vm = fragment.viewModel
        // With no further page the listener removes itself, so paging stops until a new one is
        // attached.
        if (vm.nextPage <= 0) {
            recyclerView.removeOnScrollListener(this)
            return
        }

        val layoutMgr = recyclerView.layoutManager
        val linearLayoutMgr = layoutMgr as? LinearLayoutManager
        if (vm.isLoading) return

        // Loads only with a LinearLayoutManager, when no request is in flight and the last visible
        // position is the list's last row.
        val shouldLoadMore = linearLayoutMgr?.let {
            val lastVisibleItemPosition = it.findLastVisibleItemPosition()
            lastVisibleItemPosition == vm.items.size - 1
        } ?: false

        if (shouldLoadMore && vm.nextPage > -1) {
            fragment.loadFiles()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (mode != 1) return
        fragment.mBinding.pullRefreshLayout.apply {
            this.isEnabled = true
            this.isRefreshing = false
        }
    }
}
