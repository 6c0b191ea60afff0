/*
 * Forwards a completed pull-to-refresh gesture to the feed fragment's reloadFeed.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Refresh event listener
 */
public final class FeedRefreshListener implements PullRefreshLayout.OnRefreshListener {

    public final FeedFragment feedFragment;

    public FeedRefreshListener(FeedFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public final void onRefresh() {
        feedFragment.reloadFeed();
    }

    /**
     * Pull progress is ignored; only a completed refresh triggers a reload.
     */
    @Override
    public final void onRefreshDistance(int distance, float percentage) {

    }
}
