package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder;

import android.os.Bundle;
import android.view.View;

import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import util.AppUtils;

/**
 * Pull-to-refresh handler that reloads a FolderFragment's file list from the first page, with the
 * same arguments the screen's first load uses.
 */
public final class FolderRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final FolderFragment fragment;

    public FolderRefreshListener(FolderFragment folderFragment) {
        this.fragment = folderFragment;
    }

    @Override
    public void onRefresh() {
        if (AppUtils.isNetworkAvailable()) {
            if (fragment.items != null) {
                fragment.items.clear();
                if (fragment.adapter != null) fragment.adapter.notifyDataSetChanged();
            }
            fragment.refreshImageView.setVisibility(View.GONE);
            fragment.noResultsText.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.GONE);
            Bundle args = fragment.getArguments();
            // A null page token and an empty query ask for the first page.
            fragment.viewModel.loadSiteFiles(fragment.comeFrom, args.getString("siteId"), args.getString("id"),
                    fragment.tabType, null, "", fragment.fileType,
                    args.getBoolean("isDrive"), args.getBoolean("isFolder"));
        } else if (fragment.swipeRefreshLayout != null) {
            // Offline the list stays as it is and only the spinner stops.
            fragment.swipeRefreshLayout.setIsNeedToShow(false);
        }
    }

    @Override
    public void onRefreshDistance(int distance, float maxDistance) {
    }
}
