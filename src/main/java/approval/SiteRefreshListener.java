/*
 * Reloads the site dashboard on pull-to-refresh and uses the screen's showContent flag to keep
 * loads from overlapping. When a load is allowed, the listener clears the flag and the no-data
 * layout, then calls loadSiteDashboard. SiteDetailCallback sets the flag to true again when it
 * handles a reply or failure.
 */
package approval;

import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject.SiteDashBoard_Request_Activity;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public final class SiteRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final SiteDashBoard_Request_Activity activity;

    public SiteRefreshListener(SiteDashBoard_Request_Activity siteDashBoard_Request_Activity) {
        this.activity = siteDashBoard_Request_Activity;
    }

    @Override // com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        SiteDashBoard_Request_Activity siteDashBoard_Request_Activity = this.activity;
        // Clearing the flag first means a second pull while this load is pending only resets the
        // spinner.
        if (siteDashBoard_Request_Activity.showContent) {
            siteDashBoard_Request_Activity.showContent = false;
            siteDashBoard_Request_Activity.noDataLayout.setVisibility(View.GONE);
            siteDashBoard_Request_Activity.loadSiteDashboard(siteDashBoard_Request_Activity.getActivity(), false);
            return;
        }
        // While a load is pending, the spinner is stopped and re-enabled so that the ignored pull
        // does not leave it spinning.
        SwipeRefreshLayout swipeRefreshLayout = siteDashBoard_Request_Activity.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
            siteDashBoard_Request_Activity.refreshLayout.setRefreshing(false);
        }
    }

    @Override // com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout.OnRefreshListener
    public final void onRefreshDistance(int distance, float ratio) {
    }
}
