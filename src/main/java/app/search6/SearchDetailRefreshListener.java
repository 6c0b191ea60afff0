/*
 * Handles a pull-to-refresh on the search detail screen. With a network it clears the pager,
 * resets every section's loaded and visible flags, reattaches the adapter and reloads results.
 * Without one it stops the refresh spinner and lets the user pull again.
 */
package app.search6;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import util.AppUtils;

public final class SearchDetailRefreshListener
    implements PullRefreshLayout.OnRefreshListener
{
    public final SearchDetailFragment fragment;

    public SearchDetailRefreshListener(SearchDetailFragment searchdetailfragment)
    {
        fragment = searchdetailfragment;
    }

    @Override
    public final void onRefresh()
    {
        boolean networkAvailable = AppUtils.isNetworkAvailable();
        SearchDetailFragment fragment = this.fragment;
        if (networkAvailable)
        {
            // The adapter is detached before the flags reset and reattached after, so the pager
            // rebuilds its pages from cleared state.
            fragment.getViewPager().removeAllViews();
            fragment.getViewPager().setAdapter(null);
            fragment.getRootView().get().findViewById(R.id.rLayoutNodataAvailable).setVisibility(View.GONE);
            fragment.setSiteLoadDone(false);
            fragment.setPeopleLoadDone(false);
            fragment.setContentLoadDone(false);
            fragment.setFileLoadDone(false);
            fragment.setShowSites(false);
            fragment.setShowPeople(false);
            fragment.setShowContent(false);
            fragment.setShowFiles(false);
            fragment.videoSearchViewModel.setSearching(false);
            fragment.setHasVisibleTabs(false);
            fragment.getViewPager().setAdapter(fragment.getViewPagerAdapter());
            // Runs last, so the result callbacks set done and show flags that start from false.
            fragment.loadSearchResults(false);
        } else
        {
            SwipeRefreshLayout layout = fragment.getSwipeRefreshLayout();
            if (layout != null)
            {
                // Offline, the layout is re-enabled and the spinner stopped so the user can pull
                // again later.
                layout.setEnabled(true);
                fragment.getSwipeRefreshLayout().setRefreshing(false);
            }
        }
    }

    @Override
    public final void onRefreshDistance(int i, float f)
    {
    }
}
