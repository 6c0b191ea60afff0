/*
 * Handles pull-to-refresh on the page detail screen. When page.loading is set, it hides the empty
 * and no-results views and reloads the pages for the current site and content. Otherwise it stops
 * the spinner and leaves the layout enabled.
 */
package sites.pages;

import android.view.View;

import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public final class PageDetailRefreshListener implements PullRefreshLayout.OnRefreshListener {

    public final Sites_DashBoard_Pages_PageDetail_Activity page;

    public PageDetailRefreshListener(Sites_DashBoard_Pages_PageDetail_Activity page) {
        this.page = page;
    }

    @Override
    public void onRefresh() {

        if (page.loading) {
            page.emptyLayout.setVisibility(View.GONE);
            page.noResultsView.setVisibility(View.GONE);
            page.loadPages(false, true, page.siteId, page.contentId);
        } else {
            // refreshLayout may be null; then nothing is reset.
            if (page.refreshLayout != null) {
                page.refreshLayout.setEnabled(true);
                page.refreshLayout.setRefreshing(false);
            }

        }

    }

    /**
     * Drag progress is ignored; only the completed pull matters.
     */
    @Override
    public void onRefreshDistance(int distance, float dragRate) {

    }

}
