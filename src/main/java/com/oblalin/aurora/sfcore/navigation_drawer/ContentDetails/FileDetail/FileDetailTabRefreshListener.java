/*
 * Pull-to-refresh handler for the detail tab: online, it calls requestFile(false); offline, it
 * re-enables the pull layout and turns off its refreshing indicator, since no request is made.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail;

import util.AppUtils;

import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class FileDetailTabRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final FileDetailDetailTabFragment fragment;


    public FileDetailTabRefreshListener(final FileDetailDetailTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (AppUtils.isNetworkAvailable()) {
            fragment.fileRequest.requestFile(false);
        } else {
            // The null check lets a pull arrive safely before the fragment has bound its layout.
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
