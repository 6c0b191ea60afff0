/*
 * Connects a PullRefreshLayout pull gesture to a SiteAboutMemberFragment: on refresh it either
 * asks the fragment to load members or resets the fragment's SwipeRefreshLayout.
 */
package app.people6;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout.SiteAboutMemberFragment;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class SiteAboutRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final SiteAboutMemberFragment fragment;

    public SiteAboutRefreshListener(SiteAboutMemberFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onRefresh() {
        // Reload the members when the flag is set; otherwise just stop the refresh indicator
        if (this.fragment.isFirstLoad) {
            this.fragment.loadMembers(false);
        } else {
            // When no reload runs, the indicator is re-enabled and set to not refreshing so it is
            // not left showing; a null layout skips this step.
            SwipeRefreshLayout layout = this.fragment.swipeRefresh;
            if (layout != null) {
                layout.setEnabled(true);
                this.fragment.swipeRefresh.setRefreshing(false);
            }
        }

    }

    /**
     * Drag progress is ignored, and only a completed refresh acts.
     */
    @Override
    public void onRefreshDistance(int distance, float scale) {
    }
}
