/*
 * Starts a feed refresh in the owning FeedFragment when the user pulls to refresh and ignores
 * drag-distance updates.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public final class FeedRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final FeedFragment fragment;

    public FeedRefreshListener(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public final void onRefresh() {
        FeedFragment feedFragment = this.fragment;
        feedFragment.refreshFeed();
    }

    @Override
    public final void onRefreshDistance(int i, float f) {
    }
}
