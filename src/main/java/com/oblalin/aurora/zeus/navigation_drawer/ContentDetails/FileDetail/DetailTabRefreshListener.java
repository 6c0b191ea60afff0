/*
 * Reacts to a pull-to-refresh on the file detail tab. When the network is up, it asks the
 * fragment's fileRequest to fetch the file again. When it is down, it ends the gesture at once so
 * the spinner does not keep turning.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail;

import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailDetailTabFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import util.AppUtils;

public final class DetailTabRefreshListener implements PullRefreshLayout.OnRefreshListener {

    public final FileDetailDetailTabFragment fragment;

    public DetailTabRefreshListener(FileDetailDetailTabFragment frg) {
        fragment = frg;
    }

    @Override
    public void onRefresh() {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable();
        if (isNetworkAvailable) {
            fragment.fileRequest.requestFile(false);
        } else {
            if (fragment.swipeRefreshLayout != null) {
                // When offline, the layout is set enabled and its refreshing state is cleared, but
                // only if the fragment has a refresh layout bound.
                fragment.swipeRefreshLayout.setEnabled(true);
                fragment.swipeRefreshLayout.setRefreshing(false);
            }

        }
    }

    @Override
    public void onRefreshDistance(int distance, float dragPercent) {

    }
}
