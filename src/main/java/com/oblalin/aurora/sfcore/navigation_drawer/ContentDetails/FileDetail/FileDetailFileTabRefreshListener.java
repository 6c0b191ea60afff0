/*
 * Pull-to-refresh handler for the file tab: online, it sets the fragment's isPreviewLoaded flag
 * and re-requests the file; offline, it only resets the pull layout.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail;

import util.AppUtils;

import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class FileDetailFileTabRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final FileDetailFileTabFragment fragment;


    public FileDetailFileTabRefreshListener(final FileDetailFileTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (AppUtils.isNetworkAvailable()) {
            fragment.isPreviewLoaded = true;
            fragment.fileRequest.requestFile(false);
        } else {
            // Offline no request is made, so the refreshing indicator is reset here. The null
            // check covers a pull that arrives before the layout is bound.
            if (fragment.swipeRefreshLayout != null) {
                fragment.swipeRefreshLayout.setEnabled(true);
                fragment.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public final void onRefreshDistance(int distance, float refreshingRatio) {
    }
}
