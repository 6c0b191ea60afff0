/*
 * Reacts to a pull-to-refresh on the file tab the same way. When online, it asks the fragment's
 * fileRequest for the file again; when offline, it stops the spinner straight away.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail;

import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import util.AppUtils;

public final class FileTabRefreshListener implements PullRefreshLayout.OnRefreshListener {

    public final FileDetailFileTabFragment fragment;

    public FileTabRefreshListener(FileDetailFileTabFragment frg) {
        fragment = frg;
    }

    @Override
    public void onRefresh() {

        boolean isNetworkAvailable = AppUtils.isNetworkAvailable();
        if (isNetworkAvailable) {
            fragment.fileRequest.requestFile(false);
        } else {
            if (fragment.swipeRefreshLayout != null) {
                // The null check skips a fragment whose refresh layout is not bound. Otherwise the
                // layout is enabled before its spinner is cleared.
                fragment.swipeRefreshLayout.setEnabled(true);
                fragment.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRefreshDistance(int distance, float dragPercent) {

    }
}
