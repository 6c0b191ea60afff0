/*
 * Scroll listener for the site content list, with each instance fixed to one action. Action 0
 * watches scrolling and asks the fragment for the next page once the last item is fully visible,
 * and removes itself when the view model has no further page. Action 1 re-enables pull to refresh
 * and stops its spinner on every scroll state change.
 */
package app.sitecontent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.SiteDashboardContentFragment

/**
 * Scroll listener for the site content list: [action] 0 loads the next page near the end,
 * [action] 1 re-enables pull to refresh when the scroll state changes.
 */
class SiteContentScrollListener(
    val fragment: SiteDashboardContentFragment,
    val action: Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (action != 0) return

        // A token of 0 or below means no further page, so the listener detaches itself and must be
        // added again before paging can resume.
        if (fragment.contentViewModel.nextPageToken <= 0) {
            recyclerView.removeOnScrollListener(this)
            return
        }

        val layoutManager = recyclerView.getLayoutManager() as? LinearLayoutManager ?: return

        // Loads only when no load is marked done and the last fully visible row is the final item;
        // for example, with 20 items this fires when position 19 is fully visible.
        if (!fragment.contentViewModel.loaded &&
            layoutManager.findLastCompletelyVisibleItemPosition() == fragment.contentViewModel.items.size - 1 &&
            fragment.contentViewModel.nextPageToken > -1
        ) {
            // The shared static flag is set before loadContent() so that call sees the refresh in
            // progress.
            SiteDashboardContentFragment.isFilterRefreshing = true
            fragment.loadContent()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (action != 1) return
        // Runs for any new scroll state, including idle.
        fragment.mBinding.refreshLayout.setEnabled(true)
        fragment.mBinding.refreshLayout.setRefreshing(false)
    }

}
