/*
 * Handles the pull-to-refresh gesture on the events listing fragment. Once the fragment's
 * initialLoad flag is set, a pull hides the empty-state image, text and layout, then calls
 * loadEvents(false). Before that, the pull ends at once: the spinner is stopped and the layout
 * stays enabled.
 */
package eventlisting;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Listing_Fragment;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class RefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final Events_Listing_Fragment fragment;

    public RefreshListener(Events_Listing_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (fragment.initialLoad) {
            fragment.refreshImage.setVisibility(View.GONE);
            fragment.noResultsText.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.GONE);
            fragment.loadEvents(false);
        } else {
            SwipeRefreshLayout layout = fragment.pullRefreshLayout;
            if (layout != null) {
                layout.setEnabled(true);
                fragment.pullRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Pull distance is ignored.
     */
    @Override
    public final void onRefreshDistance(int distance, float rate) {
    }
}
