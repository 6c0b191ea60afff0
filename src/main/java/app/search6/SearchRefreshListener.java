/*
 * Handles pull-to-refresh on the search screen. With a network it schedules a SwitchRunnable
 * tagged 29 to run 2000 ms later on the refresh layout; without one it stops the spinner and
 * re-enables pulling.
 */
package app.search6;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import util.AppUtils;
import app.tasks.SwitchRunnable;

public final class SearchRefreshListener
    implements PullRefreshLayout.OnRefreshListener
{
    public final SearchFragment fragment;

    public SearchRefreshListener(SearchFragment searchfragment)
    {
        fragment = searchfragment;
    }

    @Override
    public final void onRefresh()
    {
        boolean networkAvailable = AppUtils.isNetworkAvailable();
        SearchFragment fragment = this.fragment;
        if (networkAvailable)
        {
            fragment.swipeRefreshLayout.postDelayed(new SwitchRunnable(this, 29), 2000L);
        } else
        {
            SwipeRefreshLayout layout = fragment.swipeRefreshLayout;
            // The null check covers a fragment whose refresh layout is not set.
            if (layout != null)
            {
                layout.setEnabled(true);
                fragment.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public final void onRefreshDistance(int i, float f)
    {
    }
}
