/*
 * Handles the pull-to-refresh gesture on SocialCampaignFragment. When the fragment's isLoading()
 * returns true, it resets paging state, hides the empty-state views and reloads the campaigns.
 * Otherwise it only stops the swipe spinner.
 */
package app.campaign;

import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.SocialCampaignFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public final class SocialCampaignRefreshListener implements PullRefreshLayout.OnRefreshListener
{
    public final SocialCampaignFragment fragment;
    
    public SocialCampaignRefreshListener(final SocialCampaignFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onRefresh() {
        // The reload runs only when isLoading() is true; when it is false, the gesture just clears
        // the spinner.
        if (this.fragment.isLoading()) {
            this.fragment.getClass();
            final SocialCampaignFragment fragment = this.fragment;
            // Both flags are set before loadCampaigns runs, so that call sees a fresh first page
            // rather than a continuation.
            fragment.setPaginating(true);
            fragment.setFirstLoad(true);
            fragment.getClass();
            // The refresh image, the no-results label and the no-data layout are hidden first, so
            // a stale empty state does not show while the reload runs.
            this.fragment.getRefreshImage().setVisibility(View.GONE);
            this.fragment.getNoResultsTextLabel().setVisibility(View.GONE);
            this.fragment.getNoDataLayout().setVisibility(View.GONE);
            this.fragment.loadCampaigns();
        }
        else {
            final SwipeRefreshLayout swipeRefreshLayout = this.fragment.getSwipeRefreshLayout();
            // The null check guards the case where the swipe layout is absent; the layout is then
            // re-enabled and its refreshing indicator is turned off.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(true);
                this.fragment.getSwipeRefreshLayout().setRefreshing(false);
            }
        }
    }
    
    @Override
    public final void onRefreshDistance(final int n, final float n2) {
    }
}
