/*
 * Uses type to pick its behaviour: type 0 starts a load-more when the last row is fully visible,
 * and type 1 re-enables the refresh layout and stops its spinner on any scroll state change.
 */
package app.questions.filter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteDashboardFileFragment

class SiteFilesScrollListener(
    private val fragment: SiteDashboardFileFragment,
    private val type: Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (type != 0) return
        // A selectedIndex of zero or less means there is no further page, so the listener removes
        // itself.
        if (fragment.viewModel.selectedIndex <= 0) {
            recyclerView.removeOnScrollListener(this)
            return
        }
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (!fragment.viewModel.isLoading) {
            val lastVisible = layoutManager?.findLastCompletelyVisibleItemPosition()
            // The files size includes the trailing null placeholder, so loading starts once that
            // row is fully shown; a null position never matches.
            val isLastItem = lastVisible == fragment.viewModel.files.size - 1
            if (isLastItem && fragment.viewModel.selectedIndex > -1) {
                SiteDashboardFileFragment.loadFiles(fragment, isLoadMore = true)
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (type != 1) return
        fragment.mBinding.refreshLayout.isEnabled = true
        fragment.mBinding.refreshLayout.isRefreshing = false
    }
}
