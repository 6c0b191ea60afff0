/*
 * Answers a pull-to-refresh on a site dashboard by keeping the fragment's swipe layout enabled and
 * clearing its refreshing state. No data reload starts here, and both branches take these same two
 * steps.
 */
package app.sites.listeners;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import util.AppUtils;

public final class SiteRefreshListener implements PullRefreshLayout.OnRefreshListener {

    public final SiteDashboardBaseFragment fragment;

    public SiteRefreshListener(SiteDashboardBaseFragment siteDashboardBaseFragment) {
        this.fragment = siteDashboardBaseFragment;
    }

    @Override
    public final void onRefresh() {

        // Because of short-circuit order, the progress bar is read only when the network is up,
        // and it must then be non-null.
        if (AppUtils.isNetworkAvailable() && this.fragment.getProgressBar().getVisibility() != View.VISIBLE)
        {
            // The swipe layout may be absent, so each branch checks it before use.
            if (this.fragment.getSwipeRefreshLayout() != null)
            {
                this.fragment.getSwipeRefreshLayout().setEnabled(true);
                this.fragment.getSwipeRefreshLayout().setRefreshing(false);
            }
        }
        else{
            if (this.fragment.getSwipeRefreshLayout() != null)
            {
                this.fragment.getSwipeRefreshLayout().setEnabled(true);
                this.fragment.getSwipeRefreshLayout().setRefreshing(false);
            }
        }
    }

    @Override
    public final void onRefreshDistance(int i, float f) {
    }
}
