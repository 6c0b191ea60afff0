/*
 * Pull-to-refresh callback for the event listing fragment, driven by the fragment's isLoading
 * flag. When the flag is set, it hides refreshImage, noResultsText and noDataLayout and calls
 * loadEvents(false). Otherwise it only sets the flag and resets the swipe spinner.
 */
package sites.dashboard.events;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardEvents.Sites_DashBoard_Event_Listing_Fragment;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class DashboardRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final Sites_DashBoard_Event_Listing_Fragment fragment;

    @Override
    public final void onRefresh() {
        Sites_DashBoard_Event_Listing_Fragment sites_DashBoard_Event_Listing_Fragment = this.fragment;
        if (sites_DashBoard_Event_Listing_Fragment.isLoading) {
            sites_DashBoard_Event_Listing_Fragment.refreshImage.setVisibility(View.GONE);
            sites_DashBoard_Event_Listing_Fragment.noResultsText.setVisibility(View.GONE);
            sites_DashBoard_Event_Listing_Fragment.noDataLayout.setVisibility(View.GONE);
            sites_DashBoard_Event_Listing_Fragment.loadEvents(false);
            return;
        }
        // A pull that finds isLoading false only sets it and stops the spinner. The next pull then
        // finds it true and loads.
        sites_DashBoard_Event_Listing_Fragment.isLoading = true;
        SwipeRefreshLayout swipeRefreshLayout = sites_DashBoard_Event_Listing_Fragment.swipeRefresh;
        // swipeRefresh may be null, so it is touched only after this check.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
            sites_DashBoard_Event_Listing_Fragment.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * The pull distance is ignored.
     */
    @Override
    public final void onRefreshDistance(int i, float f) {
    }

    public DashboardRefreshListener(Sites_DashBoard_Event_Listing_Fragment sites_DashBoard_Event_Listing_Fragment) {
        this.fragment = sites_DashBoard_Event_Listing_Fragment;
    }
}
