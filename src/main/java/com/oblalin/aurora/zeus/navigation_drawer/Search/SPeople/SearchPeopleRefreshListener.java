package com.oblalin.aurora.zeus.navigation_drawer.Search.SPeople;

import androidx.fragment.app.Fragment;

import app.search6.SearchDetailRefreshListener;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Pull-to-refresh of the people results tab: the results belong to the search screen that hosts
 * the tab, so the whole search is run again there; this tab's spinner stops.
 */
public final class SearchPeopleRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final SearchPeopleFragment fragment;

    public SearchPeopleRefreshListener(SearchPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof SearchDetailFragment) {
            new SearchDetailRefreshListener((SearchDetailFragment) parent).onRefresh();
        }
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /** The pull distance changes nothing on this tab. */
    @Override
    public void onRefreshDistance(int distance, float maxDistance) {
    }
}
