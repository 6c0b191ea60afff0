/*
 * Handles pull-to-refresh for a file listing fragment. With the network up and no refresh pending,
 * it resets the data source, marks a refresh as pending, clears the items, shows the adapter's
 * progress row and reruns the view model search. In any other case it stops the refresh indicator,
 * and when offline it also shows the internet connection error on the hosting activity.
 */
package app.files.paging;

import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.global_search_files.GoogleDriveFilesListingFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import app.common.CommonUtils;
import util.AppUtils;

public final class GoogleDriveRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final GoogleDriveFilesListingFragment fragment;

    public GoogleDriveRefreshListener(GoogleDriveFilesListingFragment googleDriveFilesListingFragment) {
        this.fragment = googleDriveFilesListingFragment;
    }

    @Override
    public final void onRefresh() {
        if (AppUtils.isNetworkAvailable() && !this.fragment.pendingRefresh) {
            this.fragment.dataSource.resetState();
            this.fragment.pendingRefresh = true;
            if (this.fragment.items != null) {
                this.fragment.items.clear();
            }
            this.fragment.adapter.showProgress = this.fragment.pendingRefresh;
            this.fragment.isSearching = true;
            // This listener passes escapedSearchTerm, while the other file listeners in this
            // package pass a quoted term.
            this.fragment.viewModel.searchGoogleDrive(this.fragment.escapedSearchTerm, this.fragment.accountId, true);
        } else {
            if (this.fragment.pullRefreshLayout != null) {
                this.fragment.pullRefreshLayout.setEnabled(true);
                this.fragment.pullRefreshLayout.setRefreshing(false);
            }
            // The network is checked again, so a refresh skipped only because one is already
            // pending resets the indicator without an error message.
            if (!AppUtils.isNetworkAvailable()) {
                CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) this.fragment.requireActivity());
            }
        }
    }

    @Override
    public final void onRefreshDistance(int i, float f) {
    }
}
