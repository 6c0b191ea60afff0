package app.search6;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import util.AppUtils;

/**
 * Pull-to-refresh handler for the search detail screen.
 */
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
            // When online, the adapter is detached and all per-section done and show flags are
            // cleared before reattaching and reloading. This is needed because the result view
            // shows a section only once its done flag is set again.
            fragment.viewPager.removeAllViews();
            fragment.viewPager.setAdapter(null);
            ((View) fragment.rootView.get()).findViewById(R.id.rLayoutNodataAvailable).setVisibility(8);
            fragment.siteLoadDone = false;
            fragment.peopleLoadDone = false;
            fragment.contentLoadDone = false;
            fragment.fileLoadDone = false;
            fragment.showSites = false;
            fragment.showPeople = false;
            fragment.showContent = false;
            fragment.showFiles = false;
            fragment.videoSearchViewModel.dataLoaded = false;
            fragment.hasVisibleTabs = false;
            fragment.viewPager.setAdapter(fragment.viewPagerAdapter);
            fragment.loadSearchResults(false);
        } else
        {
            // When offline, the spinner is stopped and the layout left enabled, so the user can
            // pull again.
            SwipeRefreshLayout layout = fragment.swipeRefreshLayout;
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
