/*
 * Handles pull-to-refresh on SocialCampaignFragment by writing straight into the fragment's fields
 * and calling its load method.
 */
package app.campaign2;

import android.view.View;

import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.SocialCampaignFragment;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class CampaignRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final SocialCampaignFragment fragment;

    @Override
    public final void onRefresh() {

        // When isLoading is true, the fragment is flagged as refreshing with more pages, its three
        // empty-state views are hidden, and then loadCampaigns runs. Otherwise the swipe layout,
        // if one exists, is re-enabled and its refreshing indicator is switched off.
        if (this.fragment.isLoading) {
            this.fragment.getClass();
            this.fragment.isRefreshing = true;
            this.fragment.hasMorePages = true;

            this.fragment.getClass();
            this.fragment.refreshImageView.setVisibility(View.GONE);
            this.fragment.noResultsTitleView.setVisibility(View.GONE);
            this.fragment.noDataLayout.setVisibility(View.GONE);
            this.fragment.loadCampaigns();

        } else {
            if (this.fragment.swipeRefreshLayout != null) {
                this.fragment.swipeRefreshLayout.setEnabled(true);
                this.fragment.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public final void onRefreshDistance(int refreshDistance, float percent) {
        // no op
    }

    public CampaignRefreshListener(SocialCampaignFragment fragment) {
        this.fragment = fragment;
    }
}
