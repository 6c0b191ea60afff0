/*
 * Handles a pull-to-refresh gesture on the site pages screen. When online, it hides the empty and
 * no-results views and asks the activity to load pages again for its own siteId and categoryId.
 * When offline, it stops the refresh spinner and leaves the list as it is.
 */
package app.ui.sitepages;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class SitePageRefreshListener implements PullRefreshLayout.OnRefreshListener {
  public final Sites_DashBoard_Pages_PageDetail_Activity activity;

  public SitePageRefreshListener(Sites_DashBoard_Pages_PageDetail_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    Sites_DashBoard_Pages_PageDetail_Activity activity = this.activity;
    if (app.util.AppUtils.isNetworkAvailable()) {
      activity.emptyLayout.setVisibility(View.GONE);
      activity.noResultsView.setVisibility(View.GONE);
      activity.loadPages(false, true, activity.siteId, activity.categoryId);
    } else {
      // Offline, no load is started, so the spinner is stopped here directly; a null layout skips
      // this step.
      SwipeRefreshLayout layout = activity.swipeRefreshLayout;
      if (layout != null) {
        layout.setEnabled(true);
        activity.swipeRefreshLayout.setRefreshing(false);
      }
    }
  }

  @Override
  public void onRefreshDistance(int refreshDistance, float dragRate) {
  }
}
