package members;

import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout.SiteAboutMemberFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Pull-to-refresh callback of the site members screen, as on the other members screen: while the
 * first load flag is set the members are loaded again (without the full-screen progress bar),
 * otherwise the refresh indicator is stopped.
 */
public final class MemberRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final SiteAboutMemberFragment fragment;

    public MemberRefreshListener(SiteAboutMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.firstLoad) {
            fragment.loadMembers(false);
        } else {
            PullRefreshLayout layout = fragment.refreshLayout;
            if (layout != null) {
                layout.setEnabled(true);
                layout.setRefreshing(false);
            }
        }
    }

    /** The pull distance is not used; only a completed pull matters here. */
    @Override
    public void onRefreshDistance(int distance, float maxDistance) {
    }
}
